package com.cytedex.workit.chat;

import android.view.View;
import android.view.ViewGroup;

import io.rong.imlib.RongIMClient;
import standin.server.Store;
import standin.server.WorkerRoutes;

/** Shared steps: another worker's IM login, finding views. */
final class ChatSteps {

    private ChatSteps() {
    }

    /** Another worker's IM login elsewhere (a token the server handed out at its login). */
    static void imLogin(Store store, long workerId) {
        String token = WorkerRoutes.signIn(store.get(WorkerRoutes.WORKERS, workerId)).get("token").getAsString();
        RongIMClient.connect(token, null);
    }

    /** The first view of that class under root, depth first, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
