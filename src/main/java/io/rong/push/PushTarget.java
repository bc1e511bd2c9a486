/*
 * Holds a named target with a version string and a growable list of entry items, each carrying an
 * id, URL, host, path and scheme.
 */
package io.rong.push;

import java.util.ArrayList;
import java.util.List;

public class PushTarget {
    private List<PushTargetItem> items = new ArrayList<>();
    private String name;
    private String version;

    /**
     * Non-static inner class, so an item can only be created through an existing target, as
     * target.new PushTargetItem(...).
     */
    public class PushTargetItem {
        private String entryHost;
        private String entryId;
        private String entryPath;
        private String entryScheme;
        private String entryUrl;

        public PushTargetItem(String entryId, String entryUrl, String entryHost, String entryPath, String entryScheme) {
            this.entryId = entryId;
            this.entryUrl = entryUrl;
            this.entryHost = entryHost;
            this.entryPath = entryPath;
            this.entryScheme = entryScheme;
        }
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the backing list itself, so changes the caller makes to it alter this target.
     */
    public List<PushTargetItem> getItems() {
        return this.items;
    }

    public void addItem(PushTargetItem item) {
        this.items.add(item);
    }

    public PushTarget(String name2, String version2) {
        this.name = name2;
        this.version = version2;
    }
}
