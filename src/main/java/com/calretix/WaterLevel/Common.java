package com.calretix.WaterLevel;

import android.database.Cursor;

public class Common {

	public static String server1 = "http://apps.example";
	public static int dbVer = 39;

	
	public static String toStringYN(boolean t)
	{
		// Returns the one-letter flag form: true gives "Y", false gives "N".
		if(t == true)
			return "Y";
		else
			return "N";
	}
	
	public static String CursorToJson(Cursor cursor)
	{
		String resultJson = "";
		
		while (cursor.moveToNext()) {
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.getString(0);
			}
		}
		
		return resultJson;
	}
	

	
}
