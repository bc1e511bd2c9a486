/*
 * Service that downloads an APK from the intent's "url" extra into workon/workon.apk on external
 * storage. It shows a progress notification while DownloadTask copies the bytes on a separate
 * thread, and DownloadTask sends its result to an UpdateHandler created on the calling thread.
 * UpdateHandler and DownloadTask read and change this service's notification, notificationManager
 * and launchIntent fields. For that reason showNotification must run before startDownload, and
 * prepareApkFile must set apkFile before the download writes to it.
 */
package com.cytedex.workit.server;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.login.WelcomeActivity_;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateApp extends Service {

    private final static int  MSG_DOWNLOAD_FAILED = 0;
    private final static int  MSG_DOWNLOAD_DONE = 1;
    /**
     * Used for both the connect timeout and the read timeout, so each may wait up to 10 seconds.
     */
    private static final int TIMEOUT_MS = 10000;
    private String apkName = "workon";
    /**
     * Static and set only when external storage is mounted; otherwise it keeps its previous value,
     * which is null on first use.
     */
    static File apkFile;

    String downloadUrl;

    NotificationManager notificationManager;
    Notification notification;
    PendingIntent contentIntent;
    /**
     * Posts from here and from UpdateHandler all use the tag "NORTHWIND" with id 0, so each post
     * replaces the same notification.
     */
    int notificationId = 0;


    Intent launchIntent;

    private RemoteViews notificationView;

    public UpdateApp() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        downloadUrl = intent.getStringExtra("url");

        prepareApkFile(apkName);
        showNotification();
        // The notification is built first because the download loop updates its view and re-posts
        // it.
        startDownload();
        // A restart after the process is killed hands the same intent again, never a null one.
        return START_REDELIVER_INTENT;
    }



    //显示通知栏
    public void showNotification() {

        notificationManager = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);

        Notification.Builder mBuilder = new Notification.Builder(getApplicationContext());

        notificationView = new RemoteViews(getPackageName(), R.layout.notification_item);
        notificationView.setTextViewText(R.id.notificationTitle, "正在下载");
        notificationView.setTextViewText(R.id.notificationPercent, "0%");
        notificationView.setProgressBar(R.id.notificationProgress, 100, 0, false);

        mBuilder.setSmallIcon(R.drawable.app_icon_notification);
        mBuilder.setContent(notificationView);

        launchIntent = new Intent(this,WelcomeActivity_.class);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        contentIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setOngoing(false);
        mBuilder.setWhen(System.currentTimeMillis());

        // From Android O, notifications need a channel. The channel is created with the package
        // name as its id, matching the id set on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getApplicationInfo().packageName;
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, "NORTHWIND", importance);
            mBuilder.setChannelId(getApplicationContext().getPackageName());
            notificationManager.createNotificationChannel(mChannel);
        }

        // 获取Notification实例
        notification = mBuilder.build();

        // 显示操作栏通知消息
        notificationManager.notify("NORTHWIND", notificationId, notification);
    }

    public void startDownload() {

        // A Handler made without a looper binds to the current thread's looper. Because
        // onStartCommand runs on the main thread, results are handled there.
        Handler h = new UpdateHandler(this);


        Message updateFinished = new Message();
        // 启动线程开始执行下载任务
        Thread downLoadThread = new Thread(new DownloadTask(this, updateFinished, h));

        downLoadThread.start();
    }




    public long downloadFile(String downUrl, String localPath) throws Exception {

        URL url = new URL(downUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        long contentLength = conn.getContentLength();

        // Only 404 is checked here. For other error statuses, getInputStream itself throws.
        if (conn.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
            throw new Exception("fail!");
        }
        InputStream is = conn.getInputStream();

        // Passing false overwrites any earlier file instead of appending to it.
        FileOutputStream fos = new FileOutputStream(localPath, false);

        byte[] buffer = new byte[1024];

        int len;

        long total = 0;

        int count = 0;

        while ((len = is.read(buffer)) != -1) {

            fos.write(buffer, 0, len);

            total += len;


            // The first chunk always shows 5%. After that, count goes up by 5 once the real
            // percentage is at least 5 more than count. For example, with a length of 1000 and
            // total 100, 10-5>=5 raises count to 10. A length of -1 makes the ratio negative, so
            // no update follows the first. A length of 0 throws ArithmeticException.
            if(count==0||((total*100/contentLength-5)>=count)){
                count += 5;
                Log.i("download",count+"");
                notificationView.setTextViewText(R.id.notificationPercent, count+"%");
                notificationView.setProgressBar(R.id.notificationProgress, 100, count, false);
                notificationManager.notify("NORTHWIND", notificationId, notification);
            }


        }

        // 关闭流资源
        if (conn != null) {
            conn.disconnect();

        }

        is.close();
        fos.close();

        return total;
    }

    /**
     * Creates the directory and an empty file if they are missing, so the FileOutputStream later
     * has a place to write.
     */
    public static void prepareApkFile(String apkName) {
        // 判断是否挂载了SD卡
        String storageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            String savePath = Environment.getExternalStorageDirectory() + "/workon/";
            File file = new File(savePath);
            apkFile = new File(savePath + "/" + apkName+".apk");
            if (!file.exists()) {// 判断文件目录是否存在
                file.mkdirs();
            }
            if (!apkFile.exists()) {
                try {
                    apkFile.createNewFile();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
