/*
 * Drives the store screen through Robolectric the way a player reaches it, from a locked item's
 * purchase dialog. Both tests get a StoreManager from openStore. The billing service answers each
 * purchase request as cancelled, so the store finishes without unlocking anything; only a purchase
 * reported through ResponseHandler unlocks premium. Answers are posted to the observer's handler,
 * so idle() must run before any effect is checked.
 */
package com.game.nachosmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.store.Consts;
import com.android.store.ResponseHandler;
import com.game.nachosmaker.data.DataRepository;
import com.torlarix.android.nachos.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

public class StoreTest extends AppTestBase {

	/**
	 * Opens the store as a locked item's purchase dialog does when the player says YES.
	 */
	private StoreManager openStore() {
		FoodMaker maker = openMaker();
		maker.showDialog(0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		// Runs the click's queued work so that the store's intent has been started before
		// nextStarted reads it.
		idle();
		StoreManager store = open(StoreManager.class, nextStarted(maker));
		idle();
		return store;
	}

	@Test
	public void purchaseIsAnsweredUnpaidAndOnlyAReportedPurchaseUnlocks() {
		StoreManager store = openStore();
		SharedPreferences removeads = app.getSharedPreferences("removeads", Context.MODE_PRIVATE);
		assertTrue(store.isFinishing());
		assertFalse(removeads.getBoolean("removeads", false));
		assertTrue(store.getPreferences(Context.MODE_PRIVATE).getBoolean("db_initialized", false));

		// Posted to the store's handler, so it takes effect only when the next idle() runs.
		ResponseHandler.purchaseResponse(Consts.PurchaseState.PURCHASED, DataRepository.Sku);
		idle();
		assertTrue(removeads.getBoolean("removeads", false));
		assertTrue(NachosActivity.hasPremium);
		assertEquals(100, FoodMaker.sawAd);
	}

	@Test
	public void dialogsLearnMoreOpensHelpInTheDefaultLocale() {
		// Set before opening the store so that the help link's hl parameter comes out as en-us.
		Locale.setDefault(Locale.US);
		StoreManager store = openStore();
		store.showDialog(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(store.getString(R.string.cannot_connect_title), shadowOf(dialog).getTitle());
		// The negative button is the learn-more action, which starts the help view.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();

		Intent help = nextStarted(store);
		assertEquals(Intent.ACTION_VIEW, help.getAction());
		assertEquals("https://support.google.com/googleplay/?hl=en-us", help.getDataString());

		store.showDialog(2);
		assertEquals(store.getString(R.string.billing_not_supported_title),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}
}
