/*
 * Shows one friend request's name, phone and avatar and sends the user's answer to
 * WorkerFriendRequestApi.finshRequest with the request's id. The ok button sends 1 and the no
 * button sends 0. On an errorCode of 0 it toasts the server message, returns result code MAX_LEVEL
 * with UPDATE_KEY set to true and finishes. Any other response only shows a toast.
 */
package com.cytedex.workit.activity.discussion;

import android.content.Intent;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytedex.rest.api.WorkerFriendRequestApi;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.vo.WorkerFriendRequestVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.friendmessagehandle)
public class FriendMessageHandleBaseActivity extends BaseActivity {
    @ViewById(R.id.friendmessagehandle_name)
    LthjTextView nameView;
    @ViewById(R.id.friendmessagehandle_phone)
    LthjTextView phoneView;
    @ViewById(R.id.friendmessagehandle_icon)
    ImageView avatarView;
    /**
     * Supplied by the launching intent. initView and sendFinishRequest call methods on it, so it
     * must not be null.
     */
    @Extra
    WorkerFriendRequestVo request;

    /**
     * Blocking network call; on FriendMessageHandleActivity_ the override runs it in the
     * background.
     */
    @Background
    void sendFinishRequest(Integer refuId) {
        WorkerFriendRequestApi api = RpcServiceFactory.createService(WorkerFriendRequestApi.class);
        BaseVo response = api.finshRequest(request.getId(), refuId);
        handleResponse(response);
    }

    @Click(R.id.friendmessagehandle_ok)
    void hasPermissions() {
        sendFinishRequest(1);
    }

    @Click(R.id.friendmessagehandle_no)
    void onRejectClick() {
        sendFinishRequest(0);
    }

    @AfterViews
    void initView() {
        UiHelper.getInstance().setTitle(this, "好友申请", false);
        this.nameView.setText(request.getName());
        this.phoneView.setText(request.getPhone());
        // The stored avatar value is expanded by toFullUrl before ImageLoader loads it with
        // rounded options.
        String imageUrl = UiHelper.getInstance().toFullUrl(request.getAvatar());
        ImageLoader.getInstance().displayImage(imageUrl, avatarView, AppConfig.roundedOptions);
    }

    @UiThread
    void handleResponse(BaseVo response) {
        if (response != null) {
            // errorCode 0 means success here. The list screen reloads only when the result code is
            // MAX_LEVEL and its isUpdate extra is true.
            if (response.getErrorCode() == 0) {
                UiHelper.getInstance().showToast(this, response.getMsg(), false);
                Intent data = new Intent();
                data.putExtra(AppConfig.UPDATE_KEY, true);
                setResult(AppConfig.MAX_LEVEL, data);
                finish();
            } else {
                UiHelper.getInstance().showToast(this, response.getMsg(), false);
            }
        } else {
            // A null response gets a fixed retry message and the screen stays open.
            UiHelper.getInstance().showToast(this, "数据异常，请重试！", false);
        }
    }

}
