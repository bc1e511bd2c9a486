/*
 * Foreground service that posts an ongoing notification whose tap opens MainActivity_. On every
 * start it also re-arms the work-plan and work-summary alarms that shared preferences mark as
 * enabled.
 */
package com.cytedex.workit.server;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.other.MainActivity_;
import com.cytedex.workit.utils.DeviceUtils;
import com.cytedex.workit.utils.SharedPrefUtil;
import com.cytedex.workit.utils.TimeUtil;

import java.util.Date;

public class LongRunningService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the ongoing notification.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.i("startservice","startservice");

        Notification notification = new Notification(R.drawable.app_icon_notification, getResources().getString(R.string.app_name) + "服务正在运行！", System.currentTimeMillis());

        // The meizu layout is the default. EMUI and MIUI switch to the other layout, and Flyme or
        // an unknown ROM keeps the meizu one.
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.longrun_notification_item_meizu);
        if(DeviceUtils.getRomType()!=null){
            if ("sys_emui".equals(DeviceUtils.getRomType())||"sys_miui".equals(DeviceUtils.getRomType())) {
                remoteViews = new RemoteViews(getPackageName(), R.layout.longrun_notification_item);
            }
            if ("sys_flyme".equals(DeviceUtils.getRomType())) {
                remoteViews = new RemoteViews(getPackageName(), R.layout.longrun_notification_item_meizu);
            }
        }


        notification.contentView = remoteViews;

        notification.flags = Notification.FLAG_ONGOING_EVENT;
        Intent launchIntent = new Intent(this,MainActivity_.class);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code instead of making a new one.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 999998, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notification.contentIntent = contentIntent;

        startForeground(1000, notification);

        boolean isWorkPlanOpen = SharedPrefUtil.getInstance().isWorkPlanAlarmOpen();
        boolean isWorkSummaryOpen = SharedPrefUtil.getInstance().isWorkSummaryAlarmOpen();
        if (isWorkPlanOpen){
            // The computed time is treated as an absolute timestamp: it is saved back and turned
            // into a delay by subtracting the current time. The alarm then repeats every
            // 604,800,000 ms, which is seven days.
            long nextWorkPlanTime = TimeUtil.nextWeekendTime(SharedPrefUtil.getInstance().getWorkPlanAlarmTime());
            SharedPrefUtil.getInstance().setWorkPlanAlarmTime(nextWorkPlanTime);
            DeviceUtils.startAlarm(this,1,nextWorkPlanTime-(new Date().getTime()),7*24*60*60*1000);
        }

        if (isWorkSummaryOpen){
            // This value is passed to the alarm as a delay as is, with no subtraction, and repeats
            // every 86,400,000 ms, which is one day.
            long nextWorkSummaryTime = TimeUtil.millisUntilNextTime(SharedPrefUtil.getInstance().getWorkSummaryAlarmTime());
            DeviceUtils.startAlarm(this,2,nextWorkSummaryTime,24*60*60*1000);
        }


        return super.onStartCommand(intent, flags, startId);
    }
}
