/*
 * Checks that a touch on the cooked dish bites the stamp out of it, and that sharing writes a
 * non-empty facebook.png or, once the dish is trashed, refuses with a dialog.
 */
package com.game.nachosmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.torlarix.android.nachos.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/**
 * Native graphics mode lets the tests read real pixel colours from drawn views.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EatAndShareTest extends AppTestBase {

	/**
	 * Snapshots the view at its laid-out size by drawing it onto a fresh bitmap.
	 */
	static Bitmap drawn(View view) {
		Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shot));
		return shot;
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/**
	 * Also used by the freezer tests: the chooser must wrap a send intent whose stream is
	 * folder/facebook.png, with content on disk.
	 */
	static void assertSharedFacebookPng(Intent chooser, String folder) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals(new File(folder, "facebook.png").getPath(), stream.getPath());
		assertTrue(new File(stream.getPath()).length() > 0);
	}

	@Test
	public void touchBitesStampOutAndShareSendsFacebookPng() {
		FoodHandler handler = openHandlerWithDish();
		View dish = handler.findViewById(R.id.canvasInHandler);
		// the cooked dish lies at (50, 94), 120 x 70, and the bite stamp is a 40 px disc
		int wall = drawn(dish).getPixel(5, 300);
		int cooked = drawn(dish).getPixel(110, 129);
		assertNotEquals(wall, cooked);

		// Worked example: (110, 129) is the dish's centre, 50 + 60 and 94 + 35; the 40 px disc
		// reaches 20 px, so (92, 111), about 25 px away diagonally, and (140, 129), 30 px away,
		// keep the cooked colour.
		touch(dish, MotionEvent.ACTION_DOWN, 110, 129);
		Bitmap bitten = drawn(dish);
		assertEquals(wall, bitten.getPixel(110, 129));
		assertEquals(cooked, bitten.getPixel(92, 111));
		assertEquals(cooked, bitten.getPixel(140, 129));

		handler.findViewById(R.id.facebookLinkBtn).performClick();
		assertSharedFacebookPng(nextStarted(handler), FoodHandler.outpath);
		handler.findViewById(R.id.mailBtn).performClick();
		assertSharedFacebookPng(nextStarted(handler), FoodHandler.outpath);
	}

	@Test
	public void shareAfterTrashSaysPictureNotExist() {
		FoodHandler handler = openHandlerWithDish();
		handler.findViewById(R.id.garbageBoxBtn).performClick();
		handler.findViewById(R.id.facebookLinkBtn).performClick();
		assertEquals("picture not exist",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// No share intent is started after the dialog.
		assertEquals(null, nextStarted(handler));
	}
}
