/*
 * Handles Baidu push service callbacks. After a bind that reports a channel id, it posts that id
 * with the stored user id to rest/worker/updatechannel.htm and hands the reply to
 * ChannelUpdateCallback. When a notification arrives it plays the default notification sound
 * through a MediaPlayer that releases itself when playback ends. A click on a notification opens
 * IconTabActivity_ in a new task. Unbind and the tag callbacks do nothing, and pass-through
 * messages are only printed.
 */
package com.cytedex.workit.receiver;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.blankj.utilcode.util.SPUtils;
import com.cytedex.workit.activity.other.IconTabActivity_;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;

import org.androidannotations.annotations.EReceiver;
import org.apache.commons.lang3.StringUtils;

import java.io.IOException;
import java.util.List;

@EReceiver
public class BaiduPushReceiver
    extends PushMessageReceiver
{

    /**
     * The id sent comes from the int preference "USER_ID" turned into text, so 42 is sent as "42".
     * The ids argument plays no part in the request.
     */
    private void uploadChannelId(String channelId, String ids) {

        System.out.println("====BaiduPushReceiver=====wid="+AppConfig.getUserId()+"====="+channelId);
        // isNotEmpty is false for both null and "", so neither sends a request.
        if (StringUtils.isNotEmpty(channelId)) {
            RequestParams requestParams = new RequestParams();
            String value =  String.valueOf(SPUtils.getInstance().getInt("USER_ID"));
            requestParams.putString("id",value);
            requestParams.putString("channel", channelId);
            HttpUtils.getInstance().postWithParams(this, "rest/worker/updatechannel.htm", requestParams, new ChannelUpdateCallback(this));
        }
    }

    @Override
    public void onBind(Context context, int i, String s, String s1, String s2, String s3) {
        String resultRs = "onBind errorCode=" + i + " appid=" + s + " userId=" + s1 + " channelId=" + s2 + " requestId=" + s3;
        Log.e("test", "百度推送BaiduPushReceiver,"+"onBind: "  +48 + ":" + resultRs);
        // According to the log text above, s2 is the channel id. A null id is stopped here, and an
        // empty one is stopped inside uploadChannelId.
        if (s2 != null) {
            uploadChannelId(s2, s1);
        }
    }

    @Override
    public void onUnbind(Context context, int i, String s) {
    }

    // 设置tag
    @Override
    public void onSetTags(Context context, int i, List<String> list, List<String> list1, String s) {
    }

    // 删除tag
    @Override
    public void onDelTags(Context context, int i, List<String> list, List<String> list1, String s) {
    }

    @Override
    public void onListTags(Context context, int i, List<String> list, String s) {
    }

    /**
     * 透传消息
     * 接收服务器推送的透传消息
     * @param context
     * @param s 消息内容
     * @param s1 自定义内容
     */
    @Override
    public void onMessage(Context context, String s, String s1) {
        String resultRs = "透传消息 message=\"" + s + "\" customContentString=" + s1;
        System.out.println("=================onMessage====="+resultRs);
    }

    /**
     * 通知到达时播放提示音
     *
     * @param context
     * @param s
     * @param s1
     * @param s2
     */
    @Override
    public void onNotificationArrived(Context context, String s, String s1, String s2) {
        String resultRs = "onNotificationArrived" + "  title=\"" + s + "\" description=\"" + s1 + "\" customContent=" + s2;
        Log.d("PushMessageReceiver", resultRs);
        System.out.println("========================="+resultRs);
        // Only IOException is caught here. Runtime exceptions that playNotificationSound rethrows
        // propagate out of this callback.
        try {
            playNotificationSound(context);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void playNotificationSound(Context context)
        throws IllegalArgumentException, SecurityException, IllegalStateException, IOException
    {
        MediaPlayer player = new MediaPlayer();
        // If setup fails, the player is released before the exception is rethrown, so its native
        // resources do not stay held.
        try {
            player.reset();
            player.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            player.prepare();
        } catch (IOException | RuntimeException e) {
            player.release();
            throw e;
        }
        // The player cannot be released right after start because playback would stop. It is
        // released in the completion callback instead.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }

    /**
     * 通知点击
     * @param context
     * @param s
     * @param s1
     * @param s2
     */
    @Override
    public void onNotificationClicked(Context context, String s, String s1, String s2) {
        // Starting an activity from a non-Activity context such as this receiver's requires
        // FLAG_ACTIVITY_NEW_TASK.
        IconTabActivity_.intentBuilder(context).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
    }

}
