/*
 * Opens mail.db at version 1 and creates the WORKIT table on first use. The id column holds the
 * worker id that WorkerDao matches on, apart from the autoincrement _id row key; onUpgrade changes
 * nothing.
 */
package com.cytedex.workit.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WorkerDbHelper extends SQLiteOpenHelper {

	public final static String TABLE_NAME="WORKIT";

	public WorkerDbHelper(Context context) {
		super(context, "mail.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table "+TABLE_NAME+
				"(" +
				"_id integer primary key autoincrement," +
				"name text,"+
				"id Long," +
				"phone text," +
				"icon text"+
				")"
				);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
