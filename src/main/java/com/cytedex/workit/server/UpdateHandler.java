/*
 * Runs on the thread that created it and acts on DownloadTask's result. For what=1 it points the
 * notification's tap at an ACTION_VIEW intent that installs apkFile and posts the notification
 * again, which also applies the sound and vibrate flags DownloadTask added. For what=0 it stops
 * the service.
 */
package com.cytedex.workit.server;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

class UpdateHandler
    extends Handler
{


    final UpdateApp service;

    UpdateHandler(UpdateApp service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 下载完成
            case 1:
                Uri uri = Uri.fromFile(UpdateApp.apkFile);

                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive");


                // Replacing contentIntent alone changes nothing on screen until the notification
                // is posted again below.
                service.contentIntent = PendingIntent.getActivity(service, 0, installIntent, PendingIntent.FLAG_IMMUTABLE);
                service.notification.contentIntent = service.contentIntent;

                service.notificationManager.notify("NORTHWIND", service.notificationId, service.notification);

                service.stopService(service.launchIntent);
                break;
            // 下载失败
            case 0:
                // A failed download stops the service but leaves the progress notification at its
                // last percentage.
                service.stopSelf();
                break;
            default:
                service.stopService(service.launchIntent);
                break;

        }
    }
}
