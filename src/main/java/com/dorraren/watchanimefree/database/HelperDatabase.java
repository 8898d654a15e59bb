/*
 * Opens the local SQLite database and defines its two tables: favorites, holding an id, title and
 * image per saved entry, and episodes, holding one text id per row. SQLiteOpenHelper calls
 * onCreate once when the database file is first created and onUpgrade when DATABASE_VERSION is
 * higher than the stored version.
 */
package com.dorraren.watchanimefree.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HelperDatabase extends SQLiteOpenHelper {

    public static final String TABLE_FAVORITES = "favorites";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_MYID = "myid";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_IMAGE = "image";
    public static final String TABLE_EPISODES = "episodes";
    public static final String COLUMN_EPISODE_ID = "id";
    public static final String COLUMN_ID_EPISODES = "id_episodes";
    private static final String DATABASE_NAME = "animepro";
    /**
     * Raising this number runs onUpgrade, which drops both tables, so all stored favorites and
     * episode ids are lost.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * myid has no UNIQUE constraint, so the schema by itself allows the same entry to be saved
     * more than once.
     */
    private static final String CREATE_TABLE_FAVORITES =
            "CREATE TABLE " + TABLE_FAVORITES + " (" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    COLUMN_MYID + " TEXT, " +
                    COLUMN_TITLE + " TEXT, " +
                    COLUMN_IMAGE + " TEXT);";

    private static final String CREATE_TABLE_EPISODES =
            "CREATE TABLE " + TABLE_EPISODES + " (" +
                    COLUMN_EPISODE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    COLUMN_ID_EPISODES + " TEXT);";

    public HelperDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_FAVORITES);
        db.execSQL(CREATE_TABLE_EPISODES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets this run even when a table was never created; onCreate then rebuilds both
        // tables empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EPISODES);
        onCreate(db);
    }
}
