/*
 * Opens draft.db at version 1 and creates the DRAFT table on first use, with an autoincrement _id
 * row key beside the userid, time and type columns DraftDao filters on. onUpgrade changes nothing.
 */
package com.cytedex.workit.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DraftDbHelper extends SQLiteOpenHelper {

	public final static String TABLE_NAME="DRAFT";

	public DraftDbHelper(Context context) {
		super(context, "draft.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table "+TABLE_NAME+
				"(" +
				"_id integer primary key autoincrement," +
				"userid text,"+
				"time text," +
				"timelong Long," +
				"note text," +
				"type Integer"+
				")"
				);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
