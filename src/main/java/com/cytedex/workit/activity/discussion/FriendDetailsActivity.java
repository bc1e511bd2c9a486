package com.cytedex.workit.activity.discussion;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.WorkerFriendSearchVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.activity.other.ConversationActivity_;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import j.a.a.e_2;
import j.a.a.l;
import j.a.a.o;
import j.a.a.xa;
import j.a.a.z;

@o(R.layout.friendsdetails)
public class FriendDetailsActivity extends BaseActivity {
    /**
     * friend is dereferenced without checks in initView, callPhone and hasPermissions, so it must
     * be set before any of them runs.
     */
    @z
    WorkerFriendSearchVo friend;
    @xa(R.id.friendmessagehandle_icon)
    ImageView avatarView;
    @xa(R.id.friendmessagehandle_name)
    LthjTextView nameView;
    @xa(R.id.friendmessagehandle_phone)
    LthjTextView phoneView;

    @l(R.id.friendmessagehandle_phoneaddress)
    void callPhone() {
        String phone = friend.getPhone();
        if (j.b.a.a.x.v(phone)) {
            // ACTION_CALL dials directly and needs the CALL_PHONE permission; without it
            // startActivity throws SecurityException.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        }
    }


    @l(R.id.friendmessagehandle_saytobutton)
    void hasPermissions() {
        // targetId is the friend's id turned into a string by concatenation.
        ConversationActivity_.builder(this).name(friend.getName()).targetId("" + friend.getId())
                .conversationType("private").start();
    }

    @e_2
    void initView() {
        UiHelper.getInstance().setTitle(this, "详细资料", false);
        nameView.setText(friend.getName());
        phoneView.setText(friend.getPhone());
        String avatar = UiHelper.getInstance().toFullUrl(friend.getAvatar());
        d.k.a.b.f_2.g().a(avatar, avatarView, AppConfig.roundedOptions);
    }
}
