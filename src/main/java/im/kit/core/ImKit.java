package im.kit.core;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * The app's entry to the IM kit: the user names and portraits the chat screens show, and the
 * listener of incoming messages, both handed on to RongIM.
 */
public class ImKit {

    private static final ImKit INSTANCE = new ImKit();

    public static ImKit getInstance() {
        return INSTANCE;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    public void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIM.setOnReceiveMessageListener(listener);
    }
}
