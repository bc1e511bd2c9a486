/*
 * Converts a native chat room info reply into a ChatRoomInfo and hands it to a
 * NativeBridge.ChatRoomCallback, or forwards the native error code instead. The room id is fixed
 * at construction and stamped onto each result.
 */
package io.rong.imlib;

import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.ChatRoomMemberInfo;

import java.util.ArrayList;
import java.util.List;

class ChatRoomInfoCallback2 implements NativeObject.ChatRoomInfoListener {

    final NativeBridge owner;
    final String id;
    final NativeBridge.ChatRoomCallback callback;

    ChatRoomInfoCallback2(NativeBridge ownerBridge, String targetId, NativeBridge.ChatRoomCallback result) {
        this.owner = ownerBridge;
        this.id = targetId;
        this.callback = result;
    }

    @Override
    public void onInfoReceived(int count, NativeObject.ChatRoomMember[] members) {
        List<ChatRoomMemberInfo> memberList = new ArrayList<>();
        if (members != null) {
            for (int k = 0; k < members.length; k++) {
                ChatRoomMemberInfo member = new ChatRoomMemberInfo();
                member.setUserId(members[k].getUserId());
                member.setJoinTime(members[k].getJoinTime());
                memberList.add(member);
            }
        }
        ChatRoomInfo result = new ChatRoomInfo();
        result.setChatRoomId(this.id);
        result.setTotalMemberCount(count);
        result.setMemberInfo(memberList);
        this.callback.onSuccess(result);
    }

    @Override
    public void onError(int errorCode) {
        this.callback.onError(errorCode);
    }
}
