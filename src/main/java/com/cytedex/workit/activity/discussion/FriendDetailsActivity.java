/*
 * Shows a friend's details from the injected friend extra. After the views are bound, initView
 * sets the title, name and phone and loads the avatar through Universal Image Loader with rounded
 * options. Tapping the phone row calls the number, and tapping the saytobutton view opens a
 * private conversation with that friend.
 */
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

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.friendsdetails)
public class FriendDetailsActivity extends BaseActivity {
    @Extra
    WorkerFriendSearchVo friend;
    @ViewById(R.id.friendmessagehandle_icon)
    ImageView avatarView;
    @ViewById(R.id.friendmessagehandle_name)
    LthjTextView nameView;
    @ViewById(R.id.friendmessagehandle_phone)
    LthjTextView phoneView;

    @Click(R.id.friendmessagehandle_phoneaddress)
    void callPhone() {
        // A null or blank phone makes the tap do nothing.
        String phone = friend.getPhone();
        if (org.apache.commons.lang3.StringUtils.isNotBlank(phone)) {
            // ACTION_CALL dials directly and needs the CALL_PHONE permission; without it
            // startActivity throws SecurityException, so the dialer is opened instead.
            try {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
            } catch (SecurityException e) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        }
    }


    @Click(R.id.friendmessagehandle_saytobutton)
    void hasPermissions() {
        // The id becomes text through string concatenation, so 42 gives "42". It is passed with
        // the friend's name and type "private" to the conversation screen.
        ConversationActivity_.builder(this).name(friend.getName()).targetId("" + friend.getId())
                .type("private").start();
    }

    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, "详细资料", false);
        nameView.setText(friend.getName());
        phoneView.setText(friend.getPhone());
        // The avatar value passes through UiHelper.toFullUrl before display, and ImageLoader then
        // fills avatarView using roundedOptions.
        String avatar = UiHelper.getInstance().toFullUrl(friend.getAvatar());
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(avatar, avatarView, AppConfig.roundedOptions);
    }
}
