/*
 * Keeps one row of version codes per APP_ID in a local SQLite table and offers insert, upsert,
 * update, query and delete on it, normally through the shared instance from getInstance. Each
 * operation that gets a database from getWritableDatabase calls closeDatabase when done, and the
 * two together keep a use count: the first opener opens the connection, later callers share it,
 * and the last closer closes it. Rows are turned back into AppVersion objects by reading the five
 * columns by position, so the reads depend on the column order set in onCreate.
 */
package io.rong.push;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import io.rong.imlib.model.AppVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class VersionDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "rong_version.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "VERSION";
    /**
     * Created lazily by getInstance and then handed to every later caller.
     */
    private static VersionDatabaseHelper instance;
    private Context context;
    private SQLiteDatabase database;
    // Counts open users of the shared database; it is closed when this drops to zero
    private AtomicInteger openCount = new AtomicInteger();

    /**
     * Passes straight to SQLiteOpenHelper; the database file is not opened until
     * getWritableDatabase is first called.
     */
    public VersionDatabaseHelper(Context context2, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context2, name, factory, version);
    }

    /**
     * The class-level lock lets only one helper be created under concurrent first calls; once the
     * instance exists, the context passed on later calls is ignored.
     */
    public static synchronized VersionDatabaseHelper getInstance(Context context2) {
        VersionDatabaseHelper versionDatabaseHelper;
        synchronized (VersionDatabaseHelper.class) {
            if (instance == null) {
                instance = new VersionDatabaseHelper(context2);
            }
            versionDatabaseHelper = instance;
        }
        return versionDatabaseHelper;
    }

    /**
     * The update writes every column of the row with this APP_ID. A full row is inserted only when
     * no row has this APP_ID.
     */
    public synchronized void upsertVersion(AppVersion version) {
        ContentValues cv = new ContentValues();
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            cv.put("APP_ID", version.a());
            cv.put("APP_KEY", version.b());
            cv.put("APP_VERSION_CODE", Integer.valueOf(version.c()));
            cv.put("SDKVERSION_CODE", Integer.valueOf(version.j()));
            cv.put("PUSH_VERSION_CODE", Integer.valueOf(version.i()));
            int num = db.update(TABLE_NAME, cv, "APP_ID=?", new String[]{version.a()});
            Log.i("DBHelper", "insertOrReplace====== num = " + num);
            // Zero updated rows means the APP_ID is absent.
            if (num == 0) {
                db.insert(TABLE_NAME, null, cv);
            }
            closeDatabase();
        }
    }

    /**
     * Only the call that raises the count from 0 to 1 opens the connection; the others get the one
     * already open. If opening fails, the count is rolled back and null is returned, which each
     * caller in this class checks before use.
     */
    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        if (this.openCount.incrementAndGet() == 1) {
            try {
                this.database = super.getWritableDatabase();
            } catch (SQLiteException e) {
                this.openCount.decrementAndGet();
                this.database = null;
                e.printStackTrace();
            }
        }
        return this.database;
    }

    /**
     * SQLiteOpenHelper runs this the first time the file is created. The column order declared
     * here is the order that the query methods read as indexes 0 to 4.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        this.database = db;
        Log.i("DBHelper", "onCreate======");
        db.execSQL(
                "CREATE TABLE 'VERSION' ('APP_ID' TEXT PRIMARY KEY NOT NULL UNIQUE ,'APP_KEY' TEXT NOT NULL ,'APP_VERSION_CODE' INTEGER NOT NULL ,'SDKVERSION_CODE' INTEGER NOT NULL ,'PUSH_VERSION_CODE' INTEGER NOT NULL );");
        db.execSQL("CREATE INDEX IDX_VERSION_APP_ID ON VERSION (APP_ID);");
        db.execSQL("CREATE INDEX IDX_VERSION_APP_KEY ON VERSION (APP_KEY);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database2, int oldVersion, int newVersion) {
        System.out.println("update Database");
        Log.i("DBHelper", "onUpgrade======");
    }

    public VersionDatabaseHelper(Context context2, String name, int version) {
        this(context2, name, null, version);
    }

    /**
     * The usual constructor: it uses the fixed file name and schema version 1, and it keeps the
     * context.
     */
    public VersionDatabaseHelper(Context context2) {
        this(context2, DATABASE_NAME, null, 1);
        this.context = context2;
    }

    /**
     * Inserts the values as given; a duplicate APP_ID breaks the primary-key constraint, so
     * SQLiteDatabase.insert returns -1, and that result is discarded here rather than replacing
     * the row.
     */
    public void insertVersion(ContentValues cv) {
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            db.insert(TABLE_NAME, null, cv);
            closeDatabase();
        }
    }

    /**
     * where and arg become the selection and its bound values; the number of changed rows is not
     * passed back.
     */
    public synchronized void updateVersion(ContentValues cv, String where, String[] arg) {
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            db.update(TABLE_NAME, cv, where, arg);
            closeDatabase();
        }
    }

    public List<AppVersion> queryOrderedVersions(String[] orderBy, String orderType) {
        synchronized (this) {
            List<AppVersion> versionList = new ArrayList<>();
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                StringBuilder sb = new StringBuilder();
                // The same direction is appended to each column, so {"APP_ID","APP_KEY"} with
                // "DESC" gives "APP_ID DESC,APP_KEY DESC".
                for (int i = 0; i < orderBy.length; i++) {
                    sb.append(orderBy[i]).append(" ").append(orderType);
                    if (i != orderBy.length - 1) {
                        sb.append(",");
                    }
                }
                Log.i("DBHelper", "order command is:" + sb.toString());
                // Null columns select every column in table order, which the index-based reads
                // below rely on.
                Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, sb.toString());
                if (cursor.moveToFirst()) {
                    do {
                        AppVersion version = new AppVersion();
                        version.a(cursor.getString(0));
                        version.b(cursor.getString(1));
                        version.a(cursor.getInt(2));
                        version.c(cursor.getInt(3));
                        version.b(cursor.getInt(4));
                        versionList.add(version);
                    } while (cursor.moveToNext());
                }
                Log.i("DBHelper", "versionList size is:" + versionList.size());
                cursor.close();
                closeDatabase();
                return versionList;
            }
            // Null here means the database could not be opened, which differs from the empty list
            // returned for an empty table.
            return null;
        }
    }

    public List<AppVersion> queryAllVersions() {
        synchronized (this) {
            List<AppVersion> versionList = new ArrayList<>();
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null, null);
                // Unlike the ordered query, a SQLite error while reading rows is logged, and the
                // rows read before it are still returned.
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            AppVersion version = new AppVersion();
                            version.a(cursor.getString(0));
                            version.b(cursor.getString(1));
                            version.a(cursor.getInt(2));
                            version.c(cursor.getInt(3));
                            version.b(cursor.getInt(4));
                            versionList.add(version);
                        } while (cursor.moveToNext());
                    }
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
                Log.i("DBHelper", "all versionList size is:" + versionList.size());
                cursor.close();
                closeDatabase();
                return versionList;
            }
            return null;
        }
    }

    public synchronized AppVersion queryVersion(String by, String arg) {
        AppVersion version;
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            return null;
        }
        version = null;
        Log.i("DBHelper", "arg is:" + arg);
        // by is joined into the selection as a column name, while arg is bound as a parameter.
        // Only the first matching row is read; with by set to APP_ID, at most one row can match
        // because it is the primary key.
        Cursor cursor = db.query(TABLE_NAME, null, by + "=?", new String[]{arg}, null, null, null, null);
        if (cursor.moveToFirst()) {
            version = new AppVersion();
            version.a(cursor.getString(0));
            version.b(cursor.getString(1));
            version.a(cursor.getInt(2));
            version.c(cursor.getInt(3));
            version.b(cursor.getInt(4));
        }
        cursor.close();
        closeDatabase();
        return version;
    }

    public synchronized void deleteVersion(AppVersion version) {
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            // The row is matched on APP_ID against version.a(), the same value upsertVersion
            // writes to that column; the object's other values play no part.
            db.delete(TABLE_NAME, "APP_ID=?", new String[]{version.a()});
            closeDatabase();
        }
    }

    /**
     * Must run once for each non-null result of getWritableDatabase; an extra call closes the
     * shared connection while others still use it, and a missing one keeps it open.
     */
    public synchronized void closeDatabase() {
        if (this.openCount.decrementAndGet() == 0) {
            this.database.close();
        }
    }
}
