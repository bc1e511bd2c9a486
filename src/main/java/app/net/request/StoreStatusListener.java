/*
 * Progress listener for transfers, whose updates carry a StoreStatus holding a total size and a
 * running received size.
 */
package app.net.request;

public interface StoreStatusListener extends ProgressListener<StoreStatusListener.StoreStatus> {

    public class StoreStatus {

        private long totalSize;
        private long receivedSize;

        /**
         * Integer percentage that is truncated: 512 of 2048 gives 51200 / 2048 = 25. A total of
         * zero throws ArithmeticException, and a received size above the total gives more than
         * 100.
         */
        public long getPercent() {
            return (getReceivedSize() * 100 / getTotalSize());
        }

        public long getReceivedSize() {
            return receivedSize;
        }

        public long getTotalSize() {
            return totalSize;
        }

        @Override
        public String toString() {
            return String.format("StoreStatus-->totalSize:%1$d  receivedSize:%2$d", totalSize,
                    receivedSize);
        }

        public StoreStatus(long totalSize) {
            this.totalSize = totalSize;
            this.receivedSize = 0;
        }

        /**
         * Adds one chunk to the running count, while setReceivedSize replaces the count.
         */
        public void addReceivedSize(long receivedSize) {
            this.receivedSize += receivedSize;
        }

        public void setReceivedSize(long receivedSize) {
            this.receivedSize = receivedSize;
        }

        public void setTotalSize(long totalSize) {
            this.totalSize = totalSize;
        }
    }

}
