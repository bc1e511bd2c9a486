/*
 * Caches each worker's name, phone and avatar in WorkerDbHelper's table, matched by the worker id
 * column. saveWorkers merges a list into that table: it inserts unseen ids and passes changed
 * names or avatars to updateWorker. Avatars are stored in the form UiHelper.toFullUrl returns,
 * with a default icon address from ServerAddress when that form is null or empty. queryWorkers
 * maps the icon column back onto the avatar field.
 */
package com.cytedex.workit.database;

import android.content.ContentValues;
import com.cytedex.workit.utils.ServerAddress;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.utils.UiHelper;

import org.apache.commons.lang3.ArrayUtils;

import java.util.ArrayList;

public class WorkerDao {

	private WorkerDbHelper dbHelper;

	private Context context;

	public WorkerDao(Context context) {
		this.context = context;
		dbHelper = new WorkerDbHelper(context);
	}

	/**
	 * The stored icon is already in full form, so it is compared with the full form of the
	 * incoming avatar; an incoming value whose full form equals the stored icon does not count as
	 * a change.
	 */
	public void saveWorkers(ArrayList<WorkerVo> list) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		for (int i = 0; i < list.size(); i++) {
			WorkerVo worker = list.get(i);
			ArrayList<WorkerVo> workerList = queryWorkers(worker.getId() + "");
			if (workerList.size() == 0) {

				String icon = UiHelper.getInstance().toFullUrl(worker.getAvatar());
				if (icon == null || "".equals(icon)) {
					icon = ServerAddress.of("http://www.workapp.example/app_icon.png");
				}
				db.execSQL("insert into " + WorkerDbHelper.TABLE_NAME + " (name,id,phone,icon) values(?,?,?,?)",
						new Object[]{worker.getName(), worker.getId(), worker.getPhone(), icon});
			} else {
				WorkerVo w = workerList.get(0);

				String ww1 = w.getAvatar();
				String ww2 = worker.getAvatar();
				String fullUrl = UiHelper.getInstance().toFullUrl(ww2);


				String aa1 = w.getName();
				String aa2 = worker.getName();

				// A null name or avatar on either side skips the worker, and no update is made for
				// it.
				if (ww1 == null || ww2 == null || aa1 == null || aa2 == null) {
					continue;
				}

				if (!aa2.equals(aa1) || !ww1.equals(fullUrl)) {
					updateWorker(worker.getId() + "", worker.getAvatar(), worker.getName());
					// updateWorker closes the database it opens, so the handle is fetched again
					// before the next insert and the final close.
					db = dbHelper.getWritableDatabase();
				}
			}
		}
		db.close();
	}

	/**
	 * A null wid drops the id condition and counts every row.
	 */
	public int countWorkers(String wid) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		String sql = "";
		String[] strings = new String[]{};
		sql = "select * from " + WorkerDbHelper.TABLE_NAME + " where 1=1 ";

		if (wid != null) {
			sql += " and id = ? ";
			strings = ArrayUtils.add(strings, wid);
		}

		cursor = db.rawQuery(sql, strings);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	/**
	 * A null wid returns every cached worker; the id column is read as an int.
	 */
	public ArrayList<WorkerVo> queryWorkers(String wid) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		String sql = "";
		String[] strings = new String[]{};
		sql = "select * from " + WorkerDbHelper.TABLE_NAME + " where 1=1 ";

		if (wid != null) {
			sql += " and id = ? ";
			strings = ArrayUtils.add(strings, wid);
		}

		cursor = db.rawQuery(sql, strings);

		ArrayList<WorkerVo> list = new ArrayList<WorkerVo>();
		while (cursor.moveToNext()) {
			WorkerVo worker = new WorkerVo();
			worker.setName(cursor.getString(cursor.getColumnIndex("name")));
			worker.setId(cursor.getInt(cursor.getColumnIndex("id")));
			worker.setAvatar(cursor.getString(cursor.getColumnIndex("icon")));
			worker.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
			list.add(worker);
		}
		cursor.close();
		return list;
	}

	/**
	 * Inserts when no row has this id; otherwise converts the icon to full form here and writes
	 * icon and name to every row with that id.
	 */
	public void updateWorker(String id, String icon, String name) {
		int count = countWorkers(id);
		if (count == 0) {
			insertWorker(name, id, icon);
		} else {
			icon = UiHelper.getInstance().toFullUrl(icon);
			SQLiteDatabase db = dbHelper.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put("icon", icon);
			values.put("name", name);
			db.update(WorkerDbHelper.TABLE_NAME, values, "id = ?", new String[]{id});
			db.close();
		}
	}

	/**
	 * Matches the autoincrement _id row key, not the worker id column.
	 */
	public boolean deleteWorker(String id) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.delete(WorkerDbHelper.TABLE_NAME, "_id=?", new String[]{id});
		db.close();
		return true;
	}

	public void deleteAll() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.delete(WorkerDbHelper.TABLE_NAME, null, null);
		db.close();
	}

	/**
	 * Unlike saveWorkers, this path writes a fixed phone string rather than a value from the
	 * caller.
	 */
	public void insertWorker(String name, String wId, String icon) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		icon = UiHelper.getInstance().toFullUrl(icon);
		if (icon == null || "".equals(icon)) {
			icon = ServerAddress.of("http://www.workapp.example/app_icon.png");
		}

		db.execSQL("insert into " + WorkerDbHelper.TABLE_NAME + " (name,id,phone,icon) values(?,?,?,?)",
				new Object[]{name, wId, "1111", icon});
		db.close();
	}


}
