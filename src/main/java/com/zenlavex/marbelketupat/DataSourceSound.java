/*
 * Stores and reads the game's sound-on flag and best score in one SQLite table. `open()` must run
 * before any other call, because only it sets `database`, and `close()` closes the helper.
 * `getSound` turns rows into a `PojoSoundScore` through `cursorToSound`, and `updateSound` writes
 * the object back by its id.
 */
package com.zenlavex.marbelketupat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class DataSourceSound {

	// Database fields
	private SQLiteDatabase database;
	private DbHelper dbHelper;
	/**
	 * This order sets the column indices 0, 1 and 2 that `cursorToSound` reads, so changing it
	 * shifts those reads.
	 */
	private String[] allColumns = { DbHelper.COLUMN_ID, DbHelper.COLUMN_MUSIC,
			DbHelper.COLUMN_BEST_SCORE };

	public DataSourceSound(Context context) {
		dbHelper = new DbHelper(context);
	}

	public void open() throws SQLException {
		// On first use this creates the database file, which runs `DbHelper.onCreate` and seeds
		// the default row.
		database = dbHelper.getWritableDatabase();
	}

	public boolean isOpened() {
		// Before `open()` runs, `database` is null, so this call throws a `NullPointerException`.
		return database.isOpen();
	}

	public void close() {
		dbHelper.close();
	}

	public void createSound(PojoSoundScore sound) {
		ContentValues values = new ContentValues();
		values.put(DbHelper.COLUMN_MUSIC, sound.isSound());
		values.put(DbHelper.COLUMN_BEST_SCORE, sound.getBest_score());
		// `insert` returns the new row id, or -1 if the insert failed, and that value becomes the
		// object's id either way.
		long insertId = database
				.insert(DbHelper.TABLE_SOUND, null, values);
		sound.setId(insertId);

		Cursor cursor = database.query(DbHelper.TABLE_SOUND,
				allColumns, DbHelper.COLUMN_ID + " = " + insertId, null,
				null, null, null);
		cursor.moveToFirst();
		cursor.close();
	}

	/**
	 * Update the sound setting and best score
	 * 
	 * @param sound
	 * @return true if a row was updated
	 */
	public boolean updateSound(PojoSoundScore sound) {
		long _id = sound.getId();

		ContentValues values = new ContentValues();
		values.put(DbHelper.COLUMN_MUSIC, (sound.isSound()));
		values.put(DbHelper.COLUMN_BEST_SCORE, (sound.getBest_score()));

		// The update matches on id only, so the result is false when no row has that id.
		return database.update(DbHelper.TABLE_SOUND, values, DbHelper.COLUMN_ID
				+ "=" + _id, null) > 0;
	}

	public PojoSoundScore getSound() {
		PojoSoundScore pojo = null;

		Cursor cursor = database.query(DbHelper.TABLE_SOUND, allColumns, null,
				null, null, null, null);
		cursor.moveToFirst();
		// Each row overwrites `pojo`, so with several rows the last one returned wins, and on an
		// empty table the result is null.
		while (!cursor.isAfterLast()) {
			pojo = cursorToSound(cursor);
			cursor.moveToNext();
		}
		// Make sure to close the cursor
		cursor.close();
		return pojo;
	}

	private PojoSoundScore cursorToSound(Cursor cursor) {
		PojoSoundScore sound = new PojoSoundScore();
		sound.setId(cursor.getInt(0));
		// The boolean was stored as an integer, so any nonzero value reads back as true.
		sound.setSound(cursor.getInt(1) != 0);
		sound.setBest_score(cursor.getInt(2));
		return sound;
	}
}
