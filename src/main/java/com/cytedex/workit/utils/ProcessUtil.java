/*
 * Decides whether the calling process is the app's main process. It looks up the process's own pid
 * among the processes ActivityManager reports as running and compares that process's name with the
 * expected one, ignoring case.
 */
package com.cytedex.workit.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * 该工具类可获取当前进程的名字
 */
public class ProcessUtil {
	
	 public static boolean isMainProcess(Context context ,String mainProcessName) {
	        boolean result = false;
	        try {
	            int pid = android.os.Process.myPid();
	            String process = getProcessName(context,pid);
	            // When the pid is not in the list, the name is empty and the process counts as
	            // main; any exception also counts as main, so false comes only from a found name
	            // that differs.
	            if (TextUtils.isEmpty(process)) {
	                return true;
	            }
	            if (mainProcessName.equalsIgnoreCase(process)) {
	                return true;
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	            return true;
	        }
	        return result;
	    }
	 
	 public static String getProcessName(Context context, int pid) {
	     ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
	     List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
	     for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
	         if(procInfo.pid == pid) {
	             return procInfo.processName;
	         }
	     }
	     // Empty string, not null, signals that no running process matched the pid.
	     return "";
	 }
}
