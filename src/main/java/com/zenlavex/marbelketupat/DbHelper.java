/*
 * Opens `MarbelPuzzle.db` and defines its single table of id, music flag and score. On first
 * creation it inserts one row with music on and score 0, so a fresh install always has a row to
 * read.
 */
package com.zenlavex.marbelketupat;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DbHelper extends SQLiteOpenHelper {
	public static final String TABLE_SOUND = "tbMusic";
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_MUSIC = "music";
	public static final String COLUMN_BEST_SCORE = "score";

	private static final String DATABASE_NAME = "MarbelPuzzle.db";
	/**
	 * Raising this number makes `onUpgrade` run on existing installs, and that wipes the stored
	 * data.
	 */
	private static final int DATABASE_VERSION = 1;

	// Database creation sql statement
	private static final String TB_SOUND_CREATE = "create table " + TABLE_SOUND
			+ "(" + COLUMN_ID + " integer primary key autoincrement, "
			+ COLUMN_MUSIC + " integer not null," + COLUMN_BEST_SCORE
			+ " integer not null" + "); ";

	public DbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(TB_SOUND_CREATE);

		ContentValues values = new ContentValues();
		values.put(DbHelper.COLUMN_MUSIC, 1);
		values.put(DbHelper.COLUMN_BEST_SCORE, 0);
		// On a newly created autoincrement table this seed row gets id 1, and `updateSound` later
		// matches that id.
		database.insert(DbHelper.TABLE_SOUND, null, values);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(DbHelper.class.getName(), "Upgrading database from version "
				+ oldVersion + " to " + newVersion
				+ ", which will destroy all old data");
		// Any version change drops the table and rebuilds it through `onCreate`, resetting the
		// sound setting to on and the best score to 0.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SOUND);
		onCreate(db);
	}

}
