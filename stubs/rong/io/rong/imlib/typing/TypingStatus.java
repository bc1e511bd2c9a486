// A plain stand-in for the RongCloud IM SDK (IMLib 2.x), written from the app's calls.
package io.rong.imlib.typing;

/**
 * One user typing in a conversation: the typing content type is the MessageTag value of the kind
 * of message being written (text or voice).
 */
public class TypingStatus {

    private final String userId;
    private final String typingContentType;
    private final long sentTime;

    public TypingStatus(String userId, String typingContentType, long sentTime) {
        this.userId = userId;
        this.typingContentType = typingContentType;
        this.sentTime = sentTime;
    }

    public String getTypingContentType() {
        return typingContentType;
    }
}
