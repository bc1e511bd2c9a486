/*
 * Screen that sends a friend request with a short verification message to the worker given by
 * friendId. initView pre-fills the message with the user's name and creates the progress HUD. A
 * click on submit shows that HUD and disables the button, then sendFriendRequest2 calls the server
 * off the main thread. onFriendRequestResult runs on the UI thread to re-enable the button and
 * report the outcome.
 */
package com.cytedex.workit.activity.discussion;

import com.cytedex.rest.api.WorkerFriendRequestApi;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.RpcServiceFactory;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.kprogresshud.ProgressHud;

import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@org.androidannotations.annotations.EActivity(R.layout.verificationfriend)
public class FriendVerificationActivity extends BaseActivity {


    @org.androidannotations.annotations.Extra
    Long friendId;

    @ViewById(R.id.verificationfriend_ed)
    LthjEditText messageInput;

    @ViewById(R.id.verificationfriend_submit)
    HuaWenZhongSongTextView submitButton;

    /**
     * Created in initView, so the submit handler relies on views being set up before any click.
     */
    ProgressHud progressDialog;

    @org.androidannotations.annotations.Background
    void sendFriendRequest2(String message){
        WorkerFriendRequestApi api = RpcServiceFactory.createService(WorkerFriendRequestApi.class);

        BaseVo vo = api.sendFriendRequest(AppConfig.getUserId(),friendId,message);
        onFriendRequestResult(vo);
    }

    @org.androidannotations.annotations.Click(R.id.verificationfriend_submit)
    void hasPermissions() {

        String message = messageInput.getText().toString();
        progressDialog.show();
        // Disabled until the reply arrives, so repeated taps cannot send duplicate requests.
        submitButton.setClickable(false);
        sendFriendRequest2(message);

    }

    @org.androidannotations.annotations.AfterViews
    void initView(){

        UiHelper.getInstance().setTitle(this,"好友验证",false);
        messageInput.setText("我是"+AppConfig.getUserName());
        progressDialog = UiHelper.getInstance().createLoadingHud(this,"请稍后...");
    }

    @UiThread
    void onFriendRequestResult(BaseVo vo){

        progressDialog.dismiss();
        submitButton.setClickable(true);
        if(vo!=null){

            // An error code of 0 counts as success and closes the screen; any other code shows the
            // server's own message and keeps the screen open.
            if(vo.getErrorCode()==0){
                UiHelper.getInstance().showToast(this,"发送成功，等待对方同意！",false);
                finish();
            }else{
                UiHelper.getInstance().showToast(this,vo.getMsg(),false);
            }
        }else{
            UiHelper.getInstance().showToast(this,"数据异常，请重试！",false);
        }

    }
}
