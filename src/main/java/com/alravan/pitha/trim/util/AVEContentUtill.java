/*
 * Static helpers that read MediaStore cursor columns by name and throw if a column is absent.
 * getLong returns the current row's _ID as a decimal string. getTime passes an int column through
 * AVETimeUtils.toFormattedTime.
 */
package com.alravan.pitha.trim.util;

import android.database.Cursor;
import android.provider.MediaStore;

import com.alravan.pitha.videotogif.util.AVETimeUtils;

public class AVEContentUtill {
	public static int getInt(Cursor cursor, String column) {
		return cursor.getInt(cursor.getColumnIndexOrThrow(column));
	}

	public static String getLong(Cursor cursor) {
		long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
		return "" + id;
	}

	public static String getTime(Cursor cursor, String column) {
		return AVETimeUtils.toFormattedTime(getInt(cursor, column));
	}
}
