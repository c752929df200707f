/*
 * Holds shared static settings and two helpers: one turns a boolean into a "Y" or "N" flag, the
 * other turns cursor rows into a JSON array string.
 */
package com.calretix.WaterLevel;

import android.database.Cursor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Common {

	public static String server1 = "http://apps.example";
	public static int dbVer = 39;

	
	public static String toStringYN(boolean t)
	{
		if(t == true)
			return "Y";
		else
			return "N";
	}
	
	public static String CursorToJson(Cursor cursor)
	{
		JSONArray resultJson = new JSONArray();
		
		// Reads from the cursor's current position onward and leaves the cursor open; each column
		// is read with getString, so numbers come out as text.
		while (cursor.moveToNext()) {
			JSONObject row = new JSONObject();
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				try {
					row.put(cursor.getColumnName(i), cursor.getString(i));
				} catch (JSONException e) {
					throw new RuntimeException(e);
				}
			}
			resultJson.put(row);
		}
		
		return resultJson.toString();
	}
	

	
}
