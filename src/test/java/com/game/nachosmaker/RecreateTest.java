/*
 * Each test builds a screen through an ActivityController so it can be recreated, then checks that
 * the rebuilt screen shows the same state and still works.
 */
package com.game.nachosmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ViewFlipper;

import com.game.nachosmaker.ui.EatFridgeView;
import com.torlarix.android.nachos.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.HashMap;

/**
 * A rotation rebuilds each screen from its saved state; sounds lost meanwhile are loaded again.
 */
public class RecreateTest extends AppTestBase {

	/**
	 * The sound map is emptied first, so the check for ten entries proves the recreated screen
	 * loaded them again.
	 */
	private <T extends Activity> T recreate(ActivityController<T> screen) {
		app.setSoundPoolMap(new HashMap<String, Integer>());
		T again = screen.recreate().get();
		assertEquals(10, app.getSoundPoolMap().size());
		return again;
	}

	/**
	 * Two taps of next pass the oven; recreation must keep flipper page 1, the dish in slot 5 and
	 * the cooked flag, and a further next must still open FoodHandler.
	 */
	@Test
	public void makerKeepsOvenPageAndPictures() {
		ActivityController<FoodMaker> maker = build(FoodMaker.class, fromStart(R.id.startGameButton));
		cell(maker.get(), 0, 0).performClick();
		maker.get().findViewById(R.id.button5).performClick();
		maker.get().findViewById(R.id.button5).performClick();

		FoodMaker again = recreate(maker);
		assertEquals(1, ((ViewFlipper) again.findViewById(R.id.flipper)).getDisplayedChild());
		assertEquals(R.drawable.dish0, app.getPictureGroup().get(5).getRid());
		assertTrue(FoodMaker.isCooked);
		again.findViewById(R.id.button5).performClick();
		assertEquals(FoodHandler.class.getName(), nextStarted(again).getComponent().getClassName());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void eatScreenComesBackWithItsDishUntilTrashed() {
		// The handler is rebuilt from the intent of one opened through the maker, so it gets the
		// same cooked dish.
		ActivityController<FoodHandler> handler = build(FoodHandler.class,
				openHandlerWithDish().getIntent());
		View dish = handler.get().findViewById(R.id.canvasInHandler);
		int wall = EatAndShareTest.drawn(dish).getPixel(5, 300);
		// Wall and dish colours are read before recreation and compared after it.
		int cooked = EatAndShareTest.drawn(dish).getPixel(110, 129);

		FoodHandler again = recreate(handler);
		dish = again.findViewById(R.id.canvasInHandler);
		assertEquals(cooked, EatAndShareTest.drawn(dish).getPixel(110, 129));
		assertEquals(wall, EatAndShareTest.drawn(dish).getPixel(5, 300));
		// Once trashed, a recreated screen shows the wall where the dish was, so the trash
		// survives recreation too.
		again.findViewById(R.id.garbageBoxBtn).performClick();
		dish = recreate(handler).findViewById(R.id.canvasInHandler);
		assertEquals(wall, EatAndShareTest.drawn(dish).getPixel(110, 129));
	}

	@Test
	public void handlerAndFreezerScreensComeBack() throws Exception {
		FoodHandler handler = openHandlerWithDish();
		recreate(build(FoodHandler.class, handler.getIntent()));

		FreezerGridTest.savePicture(new File(files, "pic0.png"));
		// The freezer is recreated before its grid is read, so thumbnails must load again in the
		// new screen.
		FridgeHandler fridge = recreate(build(FridgeHandler.class, fromStart(R.id.FridgeInGamestart)));
		FreezerGridTest.firstRow(fridge, 1).getChildAt(0).performClick();
		fridge.findViewById(R.id.eatButtonInFridge).performClick();
		Intent eat = nextStarted(fridge);
		assertTrue(eat.getIntExtra("canvasHeight", -1) > 0);
		FridgeEat again = recreate(build(FridgeEat.class, eat));
		// FridgeEat must reload its picture from the selected file on recreation.
		assertNotNull(((EatFridgeView) again.findViewById(R.id.canvasEatHandler)).getStoreBitmap());
	}
}
