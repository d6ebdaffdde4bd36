/*
 * Reads cursor columns by name and throws IllegalArgumentException for an unknown column. getLong
 * returns the _ID column as a string, and getTime formats an int column through AVETimeUtils.
 */
package com.alravan.pitha.reverse.util;

import android.database.Cursor;
import android.provider.BaseColumns;

import com.alravan.pitha.videotogif.util.AVETimeUtils;

public class AVEContentUtill {
	public static int getInt(Cursor c, String s) {
		return c.getInt(c.getColumnIndexOrThrow(s));
	}

	public static String getLong(Cursor c) {
		return "" + c.getLong(c.getColumnIndexOrThrow(BaseColumns._ID));
	}

	public static String getTime(Cursor c, String s) {
		return AVETimeUtils.toFormattedTime(getInt(c, s));
	}
}
