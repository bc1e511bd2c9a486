/*
 * Coordinates a push service shared among installed apps that offer the io.rong.command service
 * action, all from one process-wide singleton. init stores this app's version in the version
 * database and hashes the stored app ids and version codes. It compares those hashes with the
 * packages currently resolved on the device. A mismatch schedules a check_version broadcast.
 * Otherwise a connect broadcast is scheduled when this app has the newest push version, the
 * network is up and no other app runs a PushService with an equal or higher push version.
 */
package io.rong.push;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ReceiverCallNotAllowedException;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import io.rong.common.LogUtil;
import io.rong.imlib.IVersionHandler;
import io.rong.imlib.model.AppVersion;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

public class PushContext {

	Context context;
	/**
	 * Runs on the IPCHandler thread started in init, and PushServiceConnection posts
	 * VersionUpdateTask to it, so init must run before syncPushPackages binds anything.
	 */
	Handler handler;
	
	/**
	 * Built from the context in init; it stays null when the package lookup fails, which makes
	 * isNewestVersion return false.
	 */
	AppVersion localVersion;

	/**
	 * First row of the descending query in initValidateCodes; null until that query returns a row.
	 */
	AppVersion newestVersion;
	/**
	 * Hash of the stored app ids joined in ascending APP_ID order; needsVersionSync compares it
	 * with the hash of the packages resolved now.
	 */
	int packageValidateCode;
	/**
	 * Hash of the stored app version codes joined in the same order, compared with the installed
	 * version codes.
	 */
	int versionValidateCode;

	private PushContext() {
	}

	/**
	 * Created eagerly; the field is package-visible, and getInstance recreates it only if it has
	 * been set to null, without synchronization.
	 */
	static PushContext instance = new PushContext();

	public static PushContext getInstance() {
		if (instance == null) {
			instance = new PushContext();
		}

		return instance;
	}

	/**
	 * Must run before any method that uses context or handler; each call starts a new
	 * HandlerThread and replaces handler.
	 */
	public void init(Context context) {
		this.context = context;
		HandlerThread handlerThread = new HandlerThread("IPCHandler");
		handlerThread.start();
		handler = new Handler(handlerThread.getLooper());

		Log.d("PushContext", "init");

		try {
			this.localVersion = new AppVersion(this.context);
			VersionDatabaseHelper.getInstance(context).upsertVersion(this.localVersion);
		} catch (NameNotFoundException e) {
			LogUtil.logWarnThrowable(this, "init", e);
		}

		// The hashes must come from the database before needsVersionSync compares them with the
		// installed packages.
		initValidateCodes();

		// A changed package set or version list takes priority: only the version check is
		// scheduled and no connect happens in this call.
		if (needsVersionSync()) {
			sendSyncVersionCommand(context);
		} else {
			if (isNewestVersion() && isNetworkConnected()) {
				AppVersion runnerVersion = findRunningPushVersion();
				if(runnerVersion == null){
					sendConnectCommand(context, null);
				}else{
					// Connects only when this app's push version is strictly higher; local 5
					// against a running 5 leaves the other app's service alone.
					if(getLocalVersion().getPushVersionCode() > runnerVersion.getPushVersionCode()){
						sendConnectCommand(context, null);
					}
				}
			}
		}
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public AppVersion getNewestVersion() {
		return newestVersion;
	}

	public int getPackageValidateCode() {
		return packageValidateCode;
	}

	public int getVersionValidateCode() {
		return versionValidateCode;
	}
	
	public AppVersion getLocalVersion() {
		return localVersion;
	}

	private void saveDeviceId(String deviceId) {
		// Stores the id under key deviceId in the RongPush preferences with mode 0; apply writes
		// asynchronously.
		SharedPreferences.Editor editor = context.getSharedPreferences("RongPush", 0).edit();
		editor.putString("deviceId", deviceId);
		editor.apply();
	}

	/**
	 * Whether the local Push version is at least the newest known version.
	 */
	public boolean isNewestVersion() {
		// Equal push version codes count as newest; an unknown local or newest version yields
		// false.
		if (this.localVersion != null && this.newestVersion != null && this.localVersion.getPushVersionCode() >= this.newestVersion.getPushVersionCode()) {
			LogUtil.logInfo(this, "isNewestVersion", "return true.");
			return true;
		}

		LogUtil.logInfo(this, "isNewestVersion", "return false.");
		return false;

	}

	public boolean isPushRunning() {
		// Matches PushService by class name in any package, this one included, among all running
		// services.
		ActivityManager manager = (ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = manager.getRunningServices(Integer.MAX_VALUE);

		if (serviceList == null) {
			LogUtil.logInfo(this, "isPushRunning", "null.return false .");
			return false;
		}

		Iterator<ActivityManager.RunningServiceInfo> iterator = serviceList.iterator();

		while (iterator.hasNext()) {
			ActivityManager.RunningServiceInfo runningService = iterator.next();

			if (runningService.service.getClassName().equals(PushService.class.getName())) {
				LogUtil.logInfo(this, "isPushRunning", "return true.");
				return true;
			}
		}

		LogUtil.logInfo(this, "isPushRunning", "return false.");
		return false;
	}

	public AppVersion findRunningPushVersion() {
		ActivityManager manager = (ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = manager.getRunningServices(Integer.MAX_VALUE);

		if (serviceList == null) {
			return null;
		}

		Iterator<ActivityManager.RunningServiceInfo> iterator = serviceList.iterator();

		while (iterator.hasNext()) {
			ActivityManager.RunningServiceInfo runningService = iterator.next();

			// Unlike isPushRunning, services in this app's own package are skipped, so only
			// another app's PushService is reported.
			if(runningService.service.getPackageName().equals(context.getPackageName())){
				continue;
			}

			if (runningService.service.getClassName().equals(PushService.class.getName())) {
				LogUtil.logInfo(this, "RUNNING_PUSH", runningService.service.getClassName() + ":" + runningService.service.getPackageName());
				AppVersion erv = VersionDatabaseHelper.getInstance(context).queryVersion("APP_ID",
						runningService.service.getPackageName());
				
				// A running service whose package has no stored version is treated as invalid: its
				// process is killed and null is returned, which lets init schedule a connect.
				if(erv == null){
					LogUtil.logError(this, "RUNNING_PUSH", "Error case. Stop the running service !!!!");
					android.os.Process.killProcess(runningService.pid);
					erv = null;
				}

				return erv;
			}
		}

		return null;
	}

	public boolean isAppIdRegistered(String appId) {
		// Returns false until init or setContext supplies a context; otherwise it scans every
		// stored version for an exact app id match.
		if (context == null) {
			return false;
		}

		List<AppVersion> versions = VersionDatabaseHelper.getInstance(context).queryAllVersions();

		Iterator<AppVersion> it = versions.iterator();
		while (it.hasNext()) {
			AppVersion app = it.next();
			if (app.getAppId().equals(appId)) {
				return true;
			}
		}

		return false;
	}

	public boolean isNetworkConnected() {
		ConnectivityManager conn = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);

		if (conn != null) {
			NetworkInfo networkInfo = conn.getActiveNetworkInfo();

			// Requires an active network that reports both isConnected and the CONNECTED state.
			if (networkInfo != null && networkInfo.isConnected()) {
				if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}

		return false;
	}

	public void cancelHeartbeat() {
		// Uses the same action, target and request code 0 as scheduleHeartbeat, so the
		// PendingIntent matches the scheduled one and cancel removes it.
		Intent intent = new Intent(context, PushReceiver.class);
		LogUtil.logInfo(this, "Heartbeat", "cancel");
		AlarmManager alarm = (AlarmManager) context.getSystemService(android.content.Context.ALARM_SERVICE);
		intent.setAction("io.rong.push.HeartBeat");
		PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent, 0);
		alarm.cancel(operation);
	}

	public void scheduleHeartbeat(long heartbeatInterval) {
		Intent intent = new Intent(context, PushReceiver.class);
		LogUtil.logInfo(this, "PushContext", "startNextHeartbeat");
		// schedule the next heartbeat
		AlarmManager alarm = (AlarmManager) context.getSystemService(android.content.Context.ALARM_SERVICE);
		intent.setAction("io.rong.push.HeartBeat");
		PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent, 0);
		// Cancelling first keeps a single pending heartbeat; a new call replaces the earlier
		// schedule instead of adding one.
		alarm.cancel(operation);

		// setExactAndAllowWhileIdle is looked up by reflection; fall back to set() when unavailable
		try {
			Method m = AlarmManager.class.getMethod("setExactAndAllowWhileIdle", new Class[] { int.class, long.class, PendingIntent.class });
			// The trigger time is elapsed realtime in milliseconds, so an interval of 30000 fires
			// 30 seconds from now and wakes a sleeping device.
			m.invoke(alarm, new Object[] { AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + heartbeatInterval, operation });
		} catch (Exception e) {
			alarm.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + heartbeatInterval, operation);
		}
	}

	public void sendConnectCommand(Context context, String fromPackage) {
		// The intent uses this.context, while the PendingIntent and AlarmManager use the context
		// argument.
		Intent intent = new Intent(this.context, PushReceiver.class);
		intent.setAction("io.rong.push.Connect");
		// A null or empty fromPackage leaves the broadcast unrestricted; any other value restricts
		// it to this app's own package, not to fromPackage.
		intent.setPackage(TextUtils.isEmpty(fromPackage)?null:this.context.getPackageName());

		PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,0);

		AlarmManager alarm = (AlarmManager) context.getSystemService(android.content.Context.ALARM_SERVICE);

		// Cancelling the matching PendingIntent means repeated calls keep only the latest pending
		// connect.
		alarm.cancel(pending);

		// Random delay of 0 to 4900 ms in 100 ms steps; nextInt returning 23 gives 2300 ms, and
		// the non-wakeup alarm may fire later if the device sleeps.
		int interval = 100 * (new Random().nextInt(50));
		alarm.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, pending);
		LogUtil.logInfo(this, "sendConnectCommand", interval + "");
	}

	public void sendSyncVersionCommand(Context context) {
		Intent intent = new Intent(this.context, PushReceiver.class);
		intent.setAction("io.rong.push.check_version");
		// Unlike the connect command, this broadcast is always restricted to this app's package;
		// the delay follows the same 0 to 4900 ms rule.
		intent.setPackage(this.context.getPackageName());
		PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, 0);
		AlarmManager alarm = (AlarmManager) context.getSystemService(android.content.Context.ALARM_SERVICE);

		alarm.cancel(pending);

		int interval = 100 * (new Random().nextInt(50));
		alarm.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, pending);
		LogUtil.logInfo(this, "sendSyncVersionCommand", interval + "");
	}

	/**
	 * 查询安装了 Push SDK 的包，并同步已保存的版本信息
	 */
	public void syncPushPackages() {
		// The method blocks on a latch below, so a call from the main thread throws at once.
		if (Thread.currentThread().equals(context.getMainLooper().getThread())) {
			throw new RuntimeException("CheckEnv Cannot Run at mainThread");
		}

		// 1. load all the stored versions.
		List<AppVersion> allPushVersions = VersionDatabaseHelper.getInstance(context).queryAllVersions();
		// An empty table is seeded with this app's own version.
		if (allPushVersions.size() == 0 && localVersion != null) {
			VersionDatabaseHelper.getInstance(context).upsertVersion(localVersion);
		}
		// Keyed by app id and matched against package names below; entries still in the map after
		// the scan are stored apps that no longer offer the service.
		Map<String, AppVersion> collectionVersion = new HashMap<String, AppVersion>();

		for (AppVersion appVersion : allPushVersions) {
			collectionVersion.put(appVersion.getAppId(), appVersion);
		}

		List<ApplicationInfo> changedApps = new ArrayList<ApplicationInfo>();

		// 2. check all the packages installed in system.
		PackageManager mgr = context.getPackageManager();
		Intent intent = new Intent();
		intent.setAction("io.rong.command");
		List<ResolveInfo> resolves = mgr.queryIntentServices(intent, PackageManager.GET_RESOLVED_FILTER);

		for (ResolveInfo info : resolves) {
			try {
				ApplicationInfo applicationInfo = mgr.getApplicationInfo(info.serviceInfo.packageName, PackageManager.GET_META_DATA);
				PackageInfo pi = mgr.getPackageInfo(info.serviceInfo.packageName, 0);

				// Each matched entry is removed whether or not its version changed; stored {a, b}
				// against resolved {a, c} leaves b for deletion and marks c as changed.
				if (collectionVersion.containsKey(applicationInfo.packageName)) {
					AppVersion v = collectionVersion.get(applicationInfo.packageName);

					// A package counts as changed when it is new or its installed versionCode
					// differs from the stored one.
					if (v.getAppVersionCode() != pi.versionCode) {
						changedApps.add(applicationInfo);
					}

					collectionVersion.remove(applicationInfo.packageName);
				} else {
					changedApps.add(applicationInfo);
				}

			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}

			LogUtil.logDebug(this, "Push_Sync", info.serviceInfo.packageName);
		}

		// 3. bind to the command service of each changed package.

		Log.i("PushContext", "size is:" + changedApps.size());
		if (changedApps.size() > 0) {
			// One count per changed app; each failed or refused bind counts down at once so it
			// does not hold the await below.
			CountDownLatch latch = new CountDownLatch(changedApps.size());
			Iterator<ApplicationInfo> itor = changedApps.iterator();
			while (itor.hasNext()) {
				ApplicationInfo app = itor.next();
				LogUtil.logDebug(this, "SYNC-BIND", app.packageName);
				Intent actionIntent = new Intent();
				actionIntent.setAction("io.rong.command");
				actionIntent.setPackage(app.packageName);
				try {
					// A successful bind keeps its count until something holding this connection's
					// latch counts it down.
					ServiceConnection conn = new PushServiceConnection(app.packageName, latch);
					if (!context.bindService(actionIntent, conn, Context.BIND_AUTO_CREATE)) {
						latch.countDown();
					}
				} catch (SecurityException e) {
					latch.countDown();
					e.printStackTrace();
				} catch (ReceiverCallNotAllowedException ex) {
					latch.countDown();
				}
			}

			try {
				// await has no timeout, so the thread stays blocked until every count reaches
				// zero; an interrupt ends the wait and cleanup proceeds.
				if (latch.getCount() > 0) {
					latch.await();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		Log.i("PushContext", "size is:" + collectionVersion.size());
		// Remaining entries are stored apps not found among the resolved services, so their rows
		// are deleted.
		if (collectionVersion.size() > 0) {
			for (AppVersion appVersion : collectionVersion.values()) {
				VersionDatabaseHelper.getInstance(context).deleteVersion(appVersion);
			}
		}

		// Recomputes the hashes and newestVersion from the updated table so the next
		// needsVersionSync compares against it.
		initValidateCodes();
	}

	/**
	 * One is bound per changed package in syncPushPackages; its callbacks arrive on the main
	 * thread, so the version work is posted to the IPCHandler thread.
	 */
	class PushServiceConnection implements ServiceConnection {
		String packageName;
		IVersionHandler service;
		boolean connected;
		CountDownLatch latch;

		public PushServiceConnection(String packageName, CountDownLatch latch) {
			this.packageName = packageName;
			this.latch = latch;
		}

		public IVersionHandler getService() {
			return service;
		}

		public boolean isConnected() {
			return connected;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder rawService) {
			LogUtil.logInfo(this, "onServiceConnected", name.toString());
			// Wraps the binder as the IVersionHandler interface before the posted task receives
			// this connection.
			this.service = IVersionHandler.Stub.asInterface(rawService);
			this.connected = true;

			handler.post(new VersionUpdateTask(this));
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			LogUtil.logInfo(this, "onServiceDisconnected", name.toString());
			service = null;
			connected = false;
		}
	}

	public enum PushState {
		CONNECTED, DISCONNECTED, SYNC_VERSION
	}

	public boolean isPackageNotInstalled(String app_sdcard) {
		// Scans the full installed package list on each call; returns true only when no package
		// name matches exactly.
		List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(0);

		for (PackageInfo pInfo : packs) {

			if (pInfo.packageName.equals(app_sdcard)) {
				return false;
			}
		}

		return true;

	}

	/**
	 * A failed or empty query returns early and leaves the hashes and newestVersion as they were:
	 * 0 and null before the first success.
	 */
	private void initValidateCodes() {
		List<AppVersion> allPushVersions;
		try {
			String[] columns = { "APP_ID" };
			allPushVersions = VersionDatabaseHelper.getInstance(context).queryOrderedVersions(columns, "ASC");
		} catch (Exception e) {
			e.printStackTrace();
			allPushVersions = null;
		}
		if (allPushVersions == null || allPushVersions.size() == 0) {
			return;
		}

		StringBuilder packages = new StringBuilder();
		StringBuilder version = new StringBuilder();
		Log.i("PushContext", "version size is:" + allPushVersions.size() + "the first version name:" + allPushVersions.get(0).getAppId().toString());

		// Values are joined without separators; apps a.b at 3 and c.d at 12 give a.bc.d and 312,
		// so the version lists 3,12 and 31,2 hash the same.
		for (AppVersion v : allPushVersions) {
			Log.i("PushContext", "version======");
			LogUtil.logDebug(this, "initValidateCode", "appId is:" + v.getAppId() + " app version code:" + v.getAppVersionCode());
			packages.append(v.getAppId());
			version.append(v.getAppVersionCode());
		}

		packageValidateCode = packages.toString().hashCode();
		LogUtil.logDebug(this, "initValidateCode", "mPackageValidateCode is:" + packageValidateCode);
		versionValidateCode = version.toString().hashCode();

		String[] orderdSeelctColumn = { "PUSH_VERSION_CODE", "SDKVERSION_CODE", "APP_ID" };

		// Its first row becomes newestVersion; the column list sets the descending order: push
		// version, then SDK version, then app id.
		allPushVersions = VersionDatabaseHelper.getInstance(context).queryOrderedVersions(orderdSeelctColumn, "DESC");
		if (allPushVersions == null || allPushVersions.size() == 0) {
			return;
		}

		newestVersion = allPushVersions.get(0);
	}

	/**
	 * Returns true as soon as the package hash differs; the version hash is checked only when the
	 * package sets match.
	 */
	public boolean needsVersionSync() {
		PackageManager mgr = context.getPackageManager();
		Intent intent = new Intent();
		intent.setAction("io.rong.command");
		List<ResolveInfo> resolves = mgr.queryIntentServices(intent, PackageManager.GET_RESOLVED_FILTER);
		// The hashes match only if this sort gives the same order as the ascending APP_ID query
		// behind packageValidateCode.
		Collections.sort(resolves, new PackageNameComparator(this));
		StringBuilder currentLocalPackages = new StringBuilder();
		for (ResolveInfo info : resolves) {
			currentLocalPackages.append(info.serviceInfo.packageName);
		}
		Log.d("validateNeedSyncVersion",
				"getPackageValidateCode is:" + getPackageValidateCode() + "current package code in system:" + currentLocalPackages.toString().hashCode());
		boolean needSync = getPackageValidateCode() != currentLocalPackages.toString().hashCode();
		if (needSync) {
			return true;
		}

		StringBuilder currentLocalVersion = new StringBuilder();
		// A package whose info cannot be read leaves its version code out of the joined string, so
		// the hash no longer reflects it.
		for (ResolveInfo info : resolves) {
			try {
				ApplicationInfo applicationInfo = mgr.getApplicationInfo(info.serviceInfo.packageName, PackageManager.GET_META_DATA);
				PackageInfo pi = mgr.getPackageInfo(info.serviceInfo.packageName, 0);
				currentLocalVersion.append(pi.versionCode);
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}

		}
		Log.d("validateNeedSyncVersion",
				"getVersionValidateCode is:" + getVersionValidateCode() + "current version code in system:" + currentLocalVersion.toString().hashCode());
		needSync = getVersionValidateCode() != currentLocalVersion.toString().hashCode();
		return needSync;
	}
}
