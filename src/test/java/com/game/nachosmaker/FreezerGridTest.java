/*
 * Fills the freezer's files folder with saved pictures, waits for FridgeHandler's grid to show
 * them, and walks select, mail, album save, eat and delete through it. Thumbnails carry their file
 * name as tag, which the eat intent and the rebuilt grid are compared against.
 */
package com.game.nachosmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.torlarix.android.nachos.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreezerGridTest extends AppTestBase {

	/**
	 * Writes a solid red 320 x 470 PNG, the size and colour FridgeEatTest reads back after a bite.
	 */
	static void savePicture(File file) throws Exception {
		Bitmap picture = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * The grid fills from a background task, one thumbnail at a time.
	 */
	static TableRow firstRow(FridgeHandler fridge, int thumbnails) throws Exception {
		ScrollView grid = fridge.findViewById(R.id.fridgeFoodSelector);
		// Up to 500 tries with a 10 ms sleep gives the grid about five seconds; idling the main
		// looper on each try lets posted thumbnails reach the view.
		for (int tries = 0; tries < 500; tries++) {
			idle();
			if (grid.getChildCount() > 0) {
				TableRow row = (TableRow) ((TableLayout) grid.getChildAt(0)).getChildAt(0);
				// A row with a different cell count means loading is still under way, so the loop
				// keeps waiting until the count matches.
				if (row.getChildCount() == thumbnails) {
					return row;
				}
			}
			Thread.sleep(10);
		}
		throw new AssertionError("the grid did not show " + thumbnails + " pictures");
	}

	static String lastDialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * The resource id the background was made from tells the selected frame from the unselected
	 * one.
	 */
	static int frameOf(View thumbnail) {
		return shadowOf(thumbnail.getBackground()).getCreatedFromResId();
	}

	@Test
	public void selectMailAlbumEatAndDelete() throws Exception {
		savePicture(new File(files, "pic0.png"));
		savePicture(new File(files, "pic1.png"));
		FridgeHandler fridge = fromStart(R.id.FridgeInGamestart, FridgeHandler.class);

		fridge.findViewById(R.id.eatButtonInFridge).performClick();
		// Eat with no selection only shows a dialog.
		assertEquals("Please select a picture", lastDialogMessage());

		TableRow row = firstRow(fridge, 2);
		View first = row.getChildAt(0);
		View second = row.getChildAt(1);
		// Selection is single: tapping the second thumbnail reverts the first to the unselected
		// frame.
		first.performClick();
		second.performClick();
		assertEquals(R.drawable.freezer_image_frame_un, frameOf(first));
		assertEquals(R.drawable.freezer_image_frame_sel, frameOf(second));

		fridge.findViewById(R.id.mailButtonInFridge).performClick();
		EatAndShareTest.assertSharedFacebookPng(nextStarted(fridge), FridgeHandler.outpath);

		fridge.findViewById(R.id.saveTosystem).performClick();
		assertEquals("The Nachos has been stored into your photo album", lastDialogMessage());

		fridge.findViewById(R.id.eatButtonInFridge).performClick();
		Intent eat = nextStarted(fridge);
		assertEquals(FridgeEat.class.getName(), eat.getComponent().getClassName());
		assertEquals(second.getTag(), eat.getStringExtra("selectedFile"));
		assertTrue(eat.getIntExtra("canvasHeight", -1) > 0);

		fridge.findViewById(R.id.deleteButtonInFridge).performClick();
		// Delete removes the selected file and the grid rebuilds with the one left.
		assertFalse(new File(files, (String) second.getTag()).exists());
		assertEquals(first.getTag(), firstRow(fridge, 1).getChildAt(0).getTag());
	}
}
