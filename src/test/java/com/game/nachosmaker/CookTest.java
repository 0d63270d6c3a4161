/*
 * Drives FoodMaker through placing a dish, the oven and the hand-off to FoodHandler, and checks
 * the shared picture lists the cooked dish is read from. The back key is tried at each oven state,
 * since it either closes the oven or leaves the screen.
 */
package com.game.nachosmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.game.nachosmaker.ui.DrawPicture;
import com.torlarix.android.nachos.R;

import org.junit.Test;

public class CookTest extends AppTestBase {

	@Test
	public void nextShowsOvenThenOpensHandlerWithSavedGroups() {
		FoodMaker maker = openMaker();
		cell(maker, 0, 2).performClick();

		maker.findViewById(R.id.button5).performClick();
		ImageView oven = maker.findViewById(R.id.imageView1);
		assertTrue(FoodMaker.isCooked);
		assertEquals(View.VISIBLE, oven.getVisibility());
		AnimationDrawable animation = (AnimationDrawable) oven.getBackground();
		// Six animation frames are expected, already running once next is tapped.
		assertEquals(6, animation.getNumberOfFrames());
		assertTrue(animation.isRunning());

		// Tapping the oven hides it as GONE and counts one in sawAd; the back key hides it as
		// INVISIBLE instead.
		oven.performClick();
		assertEquals(View.GONE, oven.getVisibility());
		assertEquals(1, FoodMaker.sawAd);

		maker.findViewById(R.id.button5).performClick();
		Intent handler = nextStarted(maker);
		assertEquals(FoodHandler.class.getName(), handler.getComponent().getClassName());
		assertEquals(maker.getResources().getDisplayMetrics().heightPixels,
				handler.getIntExtra("canvasHeight", -1));
		// The repository must hold the very list DrawPicture fills, so FoodHandler sees the
		// maker's pictures.
		assertSame(DrawPicture.allPic, app.getPictureGroup());
		// With no wall, the first dish takes slot 5: its raw form is in the first group and its
		// cooked form in the second.
		assertEquals(R.drawable.dish2, app.getPictureGroup().get(5).getRid());
		assertEquals(R.drawable.dish_c_2, app.getPictureGroup2().get(5).getRid());
		// an empty layer is handed on as two empty slots
		assertEquals(2, app.getPictureGroup6().size());
	}

	@Test
	public void backKeyClosesOvenAndNextShowsItAgainThenBackLeaves() {
		FoodMaker maker = ovenShowing();
		ImageView oven = maker.findViewById(R.id.imageView1);
		assertFalse(backKeyLeaves(maker));
		assertEquals(View.INVISIBLE, oven.getVisibility());

		// Start over, then next, shows the oven again; a second next opens FoodHandler.
		maker.findViewById(R.id.button1).performClick();
		maker.findViewById(R.id.button5).performClick();
		assertEquals(View.VISIBLE, oven.getVisibility());
		maker.findViewById(R.id.button5).performClick();
		assertEquals(FoodHandler.class.getName(), nextStarted(maker).getComponent().getClassName());

		FoodMaker closed = ovenShowing();
		// On a fresh maker the first back press closes the oven, and only the second finishes the
		// screen.
		assertFalse(backKeyLeaves(closed));
		assertTrue(backKeyLeaves(closed));

		FoodMaker tapped = ovenShowing();
		tapped.findViewById(R.id.imageView1).performClick();
		assertTrue(backKeyLeaves(tapped));
	}

	/** A wall added first takes the same three slots in both dish lists, so two dishes cook. */
	@Test
	public void dishesPlacedOverAWallCookInTheirOwnSlots() {
		FoodMaker maker = openMaker();
		DrawPicture canvas = maker.findViewById(R.id.canvas);
		canvas.addBackground(R.drawable.pink_wall);
		cell(maker, 0, 0).performClick();
		MakeTest.categoryButton(maker, 0, 0).performClick();
		cell(maker, 0, 1).performClick();

		maker.findViewById(R.id.button5).performClick();
		// The cooked list is read after one draw pass on a 320 x 470 bitmap.
		canvas.draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
		assertEquals(R.drawable.dish_c_0, DrawPicture.allPicCooked.get(3).getRid());
		assertEquals(R.drawable.dish_c_1, DrawPicture.allPicCooked.get(4).getRid());
	}

	/**
	 * Sends only a key-down and reports whether the screen began finishing.
	 */
	private static boolean backKeyLeaves(FoodMaker maker) {
		maker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return maker.isFinishing();
	}
}
