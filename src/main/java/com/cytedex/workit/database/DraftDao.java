/*
 * Keeps one note per time and type for each user in DraftDbHelper's table. saveDraft is the upsert
 * entry point: it counts matching rows with countDrafts, then calls insertDraft or updateNote.
 * Counts, reads, updates and inserts all use the userId captured in the constructor, so a DAO sees
 * only the drafts of the user it was built for. Each call gets the database from the helper, and
 * the delete, count, update and insert paths close it before returning.
 */
package com.cytedex.workit.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cytedex.workit.utils.AppConfig;

import org.apache.commons.lang3.ArrayUtils;

import java.io.Serializable;

public class DraftDao implements Serializable {

	private DraftDbHelper dbHelper;

	private Context context;

	private String userId;

	public DraftDao(Context context) {
		this.context = context;
		dbHelper = new DraftDbHelper(context);
		// userId is fixed here and used by every query and write. Because of the concatenation it
		// is never null. A DAO built before AppConfig.getUserId() changes keeps the old value.
		userId = AppConfig.getUserId() + "";
	}

	/**
	 * Deletes by the autoincrement row key, not by time or type and without the user filter; the
	 * result is true however many rows were removed.
	 */
	public boolean deleteDraft(String did) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.delete(dbHelper.TABLE_NAME, "_id=?", new String[]{did});
		db.close();
		return true;
	}

	/**
	 * The first save of a time and type pair inserts a row with timelong; later saves of the same
	 * pair only replace the note, so the stored timelong stays the one from the first save.
	 */
	public void saveDraft(String time, String note, Integer type, Long timelong) {
		int nums = countDrafts(time, type);
		if (nums == 0) {// 不存在
			insertDraft(time, note, type, timelong);
		} else {
			updateNote(time, note, type);
		}
	}

	/**
	 * Each non-null argument adds one condition and one bound string, so a null time or type
	 * widens the match; countDrafts(null, null) counts every draft of this user.
	 */
	public int countDrafts(String time, Integer type) {
		int count = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		String sql = "";
		String[] strings = new String[]{};
		sql = "select * from " + DraftDbHelper.TABLE_NAME + " where 1=1 ";

		if (time != null) {
			sql += " and time = ? ";
			strings = ArrayUtils.add(strings, time);
		}

		if (type != null) {
			sql += " and type = ? ";
			strings = ArrayUtils.add(strings, type + "");
		}
		if (userId != null) {
			sql += " and userid = ? ";
			strings = ArrayUtils.add(strings, userId + "");
		}
		cursor = db.rawQuery(sql, strings);
		count = cursor.getCount();
		cursor.close();
		db.close();
		return count;
	}

	/**
	 * Returns an empty string when nothing matches; if several rows match, the note of the last
	 * row read wins.
	 */
	public String getNote(String time, Integer type) {
		String data = "";
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		String sql = "";
		String[] strings = new String[]{};
		sql = "select * from " + DraftDbHelper.TABLE_NAME + " where 1=1 ";

		if (time != null) {
			sql += " and time = ? ";
			strings = ArrayUtils.add(strings, time);
		}

		if (type != null) {
			sql += " and type = ? ";
			strings = ArrayUtils.add(strings, type + "");
		}

		if (userId != null) {
			sql += " and userid = ? ";
			strings = ArrayUtils.add(strings, userId + "");
		}

		cursor = db.rawQuery(sql, strings);
		while (cursor.moveToNext()) {
			data = cursor.getString(cursor.getColumnIndex("note"));
		}
		cursor.close();
		return data;
	}

	public void deleteAll() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.delete(dbHelper.TABLE_NAME, null, null);
		db.close();
	}

	public void updateNote(String time, String note, Integer type) {
		String typeValue = type + "";

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("note", note);
		db.update(dbHelper.TABLE_NAME, values, "time = ? and type = ? and userid = ?", new String[]{time, typeValue, userId});
		db.close();
	}

	public void insertDraft(String time, String note, Integer type, Long timelong) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL("insert into " + DraftDbHelper.TABLE_NAME + " (userid,time,timelong,note,type) values(?,?,?,?,?)",
				new Object[]{userId, time, timelong, note, type});
		db.close();
	}

}
