/*
 * Background task that runs the activity's upload with the stored file and params, passing its
 * first three arguments to BackgroundExecutor.Task. Any Throwable from the upload goes to the
 * default uncaught-exception handler, so a failure is reported like an uncaught crash.
 */
package com.cytedex.workit.activity.me;

import org.androidannotations.api.BackgroundExecutor;

import java.io.File;
import java.util.Map;

class UploadTask2 extends BackgroundExecutor.Task
{

	final AddEmployeeCardActivity_ activity;
	final File compressedFile;
	final java.util.Map params;

	UploadTask2(AddEmployeeCardActivity_ addemployeecardactivity_, String s, long l, String s1, File file, Map map)
	{
		super(s, l, s1);
		activity = addemployeecardactivity_;
		compressedFile = file;
		params = map;
	}

	@Override
	public void execute()
	{
		try
		{
			// runs the activity's own upload method, not the background override
			AddEmployeeCardActivity_.accessSuperUploadCard(activity, compressedFile, params);
		}
		catch (Throwable throwable)
		{
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
