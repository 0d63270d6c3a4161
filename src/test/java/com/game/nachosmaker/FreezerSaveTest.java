/*
 * Checks what the freezer button in FoodHandler writes: a pic<n>.png in the files folder plus a
 * preferences file of the same name, and the messages shown when saving works or has nothing to
 * save.
 */
package com.game.nachosmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.torlarix.android.nachos.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class FreezerSaveTest extends AppTestBase {

	@Test
	public void freezerButtonWritesPictureAndItsPreferences() {
		FoodHandler handler = openHandlerWithDish();
		handler.findViewById(R.id.fridgeBtn).performClick();

		assertTrue(new File(files, "pic0.png").length() > 0);
		SharedPreferences saved = app.getSharedPreferences("pic0.png", Context.MODE_PRIVATE);
		// getInt defaults to 0 here, so reading -1 shows both ids were written as -1.
		assertEquals(-1, saved.getInt("pic0.pngwallId", 0));
		assertEquals(-1, saved.getInt("pic0.pngdishId", 0));
		TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.oftextpop);
		assertEquals("Nachos Saved to Freezer", text.getText().toString());
	}

	@Test
	public void savingNumbersPastExistingFiles() throws Exception {
		// Empty pic0 and pic1 files take the first two names, so the save goes to pic2.png and
		// stroePicId moves on to 3.
		new File(files, "pic0.png").createNewFile();
		new File(files, "pic1.png").createNewFile();
		FoodHandler handler = openHandlerWithDish();
		handler.findViewById(R.id.fridgeBtn).performClick();

		assertTrue(new File(files, "pic2.png").length() > 0);
		assertEquals(3, app.stroePicId);
		assertTrue(app.getSharedPreferences("pic2.png", Context.MODE_PRIVATE)
				.contains("pic2.pngwallId"));
	}

	@Test
	public void saveAfterTrashSaysNothingToSave() {
		FoodHandler handler = openHandlerWithDish();
		handler.findViewById(R.id.garbageBoxBtn).performClick();
		// After trash, the button shows a toast and writes no file.
		handler.findViewById(R.id.fridgeBtn).performClick();

		assertEquals("Sorry nothing to Save!", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(files, "pic0.png").exists());
	}
}
