/*
 * Performs the download on the thread it is given. It writes to UpdateApp.apkFile and then reports
 * to the handler: what=1 after a download larger than zero bytes, what=0 after any exception. A
 * zero-byte result sends no message at all.
 */
package com.cytedex.workit.server;

import android.app.Notification;
import android.os.Handler;
import android.os.Message;

class DownloadTask
    implements java.lang.Runnable
{

    final UpdateApp service;

    final Message message;
    final Handler handler;


    DownloadTask(UpdateApp service, Message message, Handler handler) {
        this.service = service;
        this.message = message;
        this.handler = handler;
    }

    public void run() {
        try {
            long downloadSize = service.downloadFile(service.downloadUrl, UpdateApp.apkFile.toString());
            // The notification changes made here are not posted by this task. UpdateHandler posts
            // the notification again when it handles what=1, which picks them up.
            if (downloadSize > 0) {
                // 下载成功
                // 更新Notification
                service.notification.defaults |= Notification.DEFAULT_SOUND;
                service.notification.defaults |= Notification.DEFAULT_VIBRATE;
                service.notification.flags |= Notification.FLAG_ONGOING_EVENT;

                message.what = 1;
                // 安装文件
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a 404 or a zero content length in downloadFile, ends up here.
            message.what = 0;
            handler.sendMessage(message);
        }
    }
}
