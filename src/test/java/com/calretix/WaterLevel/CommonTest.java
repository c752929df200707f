/*
 * Checks the Common helpers under Robolectric, which supplies Android's MatrixCursor: converting
 * cursor rows to JSON and turning a boolean into flag text.
 */
package com.calretix.WaterLevel;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

	@Test
	public void cursorToJsonGivesOneObjectPerRowInOrder() {
		MatrixCursor cursor = new MatrixCursor(new String[] { "id", "name" });
		cursor.addRow(new Object[] { 1, "level" });
		cursor.addRow(new Object[] { 2, "bubble" });
		// Integer cells come out as JSON strings ("1", not 1), and keys follow the column names. A
		// cursor with columns but no rows gives an empty array.
		assertEquals("[{\"id\":\"1\",\"name\":\"level\"},{\"id\":\"2\",\"name\":\"bubble\"}]", Common.CursorToJson(cursor));
		assertEquals("[]", Common.CursorToJson(new MatrixCursor(new String[] { "id" })));
	}

	@Test
	public void toStringYN() {
		assertEquals("Y", Common.toStringYN(true));
		assertEquals("N", Common.toStringYN(false));
	}
}
