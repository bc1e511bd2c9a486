/*
 * Converts a native array of account records into a PublicServiceProfileList and passes it to a
 * ChatRoomCallback. An error code goes straight to onError. For each record, the id, name,
 * portrait URL and extra are turned into Strings with new String, the account type maps to a
 * ConversationType through fromValue, and the portrait string is parsed into a Uri.
 */
package io.rong.imlib;

import android.net.Uri;

import io.rong.common.FileLogger;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.PublicServiceProfileList;

import java.util.ArrayList;

class PublicAccountListCallback implements NativeObject.AccountInfoListCallback {
    final NativeClient nativeBridge;
    final NativeClient.ChatRoomCallback callback;

    PublicAccountListCallback(NativeClient nativeBridge, NativeClient.ChatRoomCallback callback) {
        this.nativeBridge = nativeBridge;
        this.callback = callback;
    }

    @Override // io.rong.imlib.NativeObject.AccountInfoListCallback
    public void onSuccess(NativeObject.AccountInfo[] infos) {
        // Profiles are added in the same order as infos. An empty array yields an empty list, not
        // null.
        ArrayList<PublicServiceProfile> pfs = new ArrayList<>();
        // Convert the native account records into profile models
        for (int i = 0; i < infos.length; i++) {
            PublicServiceProfile profile = new PublicServiceProfile();
            profile.setTargetId(new String(infos[i].getAccountId()));
            profile.setName(new String(infos[i].getAccountName()));
            profile.setConversationType(Conversation.ConversationType.fromValue(infos[i].getAccountType()));
            // Uri.parse does not validate its input, so any portrait string is stored as a Uri.
            profile.setPortraitUri(Uri.parse(new String(infos[i].getPortraitUrl())));
            String newsStr = new String(infos[i].getExtra());
            FileLogger.logInfo(this, "getPublicAccountInfoList", "extra:" + newsStr);
            profile.setExtra(newsStr);
            pfs.add(profile);
        }
        // The whole list is delivered in a single onSuccess call after the loop has finished.
        this.callback.onSuccess(new PublicServiceProfileList(pfs));
    }

    @Override // io.rong.imlib.NativeObject.AccountInfoListCallback
    public void onError(int code) {
        this.callback.onError(code);
    }
}
