/*
 * Stores JSON strings in a SQLite key/value table, opened for writing once in the constructor and
 * held until closeDB. The public getters and updaters map fixed keys onto the private get and put,
 * so each cached item is one row found by its key. The helper creates the table on first open and
 * rebuilds it when the version changes.
 */
package com.melvetix.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Cache of the home index: the sliders JSON and the articles JSON, one row each.
 */
public class DBManager {

    /**
     * Raising DB_VERSION makes the helper run onUpgrade, which wipes every cached row.
     */
    private static final String DB_NAME = "melvetix.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "cache";
    /**
     * The key values stored in the key column; changing them orphans rows already saved under the
     * old keys.
     */
    private static final String KEY_INDEX_AD = "index_ad";
    private static final String KEY_INDEX_NEWS = "index_news";

    private final SQLiteDatabase db;

    public DBManager(Context context) {
        // Opens the database, creating the file and table through DBHelper.onCreate on first use.
        db = new DBHelper(context).getWritableDatabase();
    }

    public String getIndexAd() {
        return get(KEY_INDEX_AD);
    }

    public String getIndexNews() {
        return get(KEY_INDEX_NEWS);
    }

    public void updateIndexAd(String json) {
        put(KEY_INDEX_AD, json);
    }

    public void updateIndexNews(String json) {
        put(KEY_INDEX_NEWS, json);
    }

    /**
     * The database field is final and never reopened, so get and put fail once this has been
     * called; call it last.
     */
    public void closeDB() {
        db.close();
    }

    private String get(String key) {
        Cursor c = db.query(TABLE, new String[]{"value"}, "key = ?", new String[]{key}, null, null, null);
        try {
            // Returns null when no row has the key yet, as on first launch, so callers must handle
            // a missing cache.
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    private void put(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        // Because key is the primary key, replace overwrites the existing row for that key, so
        // each key keeps at most one row.
        db.replace(TABLE, null, values);
    }

    private static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (key TEXT PRIMARY KEY, value TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Drops and recreates the table, discarding all cached rows on any version change.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }
}
