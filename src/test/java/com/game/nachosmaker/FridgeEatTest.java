/*
 * Opens a saved red picture from the freezer in FridgeEat and checks that a bite stays in the
 * bitmap, that saving writes it back over the same file, that mail shares facebook.png, and that
 * trash deletes the file for good.
 */
package com.game.nachosmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.view.MotionEvent;

import com.game.nachosmaker.ui.EatFridgeView;
import com.torlarix.android.nachos.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FridgeEatTest extends AppTestBase {

	@Test
	public void biteSaveBackMailAndTrash() throws Exception {
		File saved = new File(files, "pic0.png");
		FreezerGridTest.savePicture(saved);
		FridgeHandler fridge = fromStart(R.id.FridgeInGamestart, FridgeHandler.class);
		FreezerGridTest.firstRow(fridge, 1).getChildAt(0).performClick();
		fridge.findViewById(R.id.eatButtonInFridge).performClick();
		FridgeEat eat = open(FridgeEat.class, nextStarted(fridge));
		EatFridgeView view = eat.findViewById(R.id.canvasEatHandler);

		// Touching the picture's centre, (160, 235) on 320 x 470, bites there; (160, 265) lies 30
		// px below, past the 20 px reach of the 40 px disc, so it stays red.
		EatAndShareTest.touch(view, MotionEvent.ACTION_DOWN, 160, 235);
		// The pixels are read after one draw pass.
		EatAndShareTest.drawn(view);
		assertEquals(Color.TRANSPARENT, view.getStoreBitmap().getPixel(160, 235));
		assertEquals(Color.RED, view.getStoreBitmap().getPixel(160, 265));

		// From Android 7 on, files other apps could read or write are refused.
		app.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		eat.findViewById(R.id.fridgeBtn1).performClick();
		try (FileInputStream in = new FileInputStream(saved)) {
			assertEquals(Color.TRANSPARENT, BitmapFactory.decodeStream(in).getPixel(160, 235));
		}

		eat.findViewById(R.id.mailBtn1).performClick();
		EatAndShareTest.assertSharedFacebookPng(nextStarted(eat), FridgeEat.outpath);

		eat.findViewById(R.id.garbageBoxBtn1).performClick();
		assertFalse(saved.exists());
		assertTrue(view.isGarbage());
		// Saving after trash must not bring the file back.
		eat.findViewById(R.id.fridgeBtn1).performClick();
		assertFalse(saved.exists());
	}
}
