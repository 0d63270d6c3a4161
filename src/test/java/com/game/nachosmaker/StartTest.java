package com.game.nachosmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.game.nachosmaker.data.DataRepository;
import com.torlarix.android.nachos.R;

import org.junit.Test;

/**
 * Checks that the launcher screen loads all ten sounds, sets the store SKU, reads the premium flag
 * and starts both screens with a positive canvas height.
 */
public class StartTest extends AppTestBase {

	@Test
	public void startLoadsSoundsAndOpensMakerAndFreezer() {
		// Set true first, so reading false proves onCreate read the preference, whose default is
		// false.
		NachosActivity.hasPremium = true;
		NachosActivity start = open(NachosActivity.class, new Intent(app, NachosActivity.class));

		assertEquals(10, app.getSoundPoolMap().size());
		assertEquals("com.torlarix.android.nachos.unlockall", DataRepository.Sku);
		assertFalse(NachosActivity.hasPremium);

		start.findViewById(R.id.startGameButton).performClick();
		Intent maker = nextStarted(start);
		assertEquals(FoodMaker.class.getName(), maker.getComponent().getClassName());
		assertTrue(maker.getIntExtra("canvasHeight", -1) > 0);

		// The same start screen is reused; nextStarted hands back each started intent in turn.
		start.findViewById(R.id.FridgeInGamestart).performClick();
		Intent freezer = nextStarted(start);
		assertEquals(FridgeHandler.class.getName(), freezer.getComponent().getClassName());
		assertTrue(freezer.getIntExtra("canvasHeight", -1) > 0);
	}
}
