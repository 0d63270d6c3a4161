package com.game.nachosmaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.game.nachosmaker.data.DataRepository;
import com.torlarix.android.nachos.R;

/**
 * The launcher screen: loads the sounds and the store settings, then starts making a dish or
 * opens the freezer.
 */
public class NachosActivity extends Activity {

	/**
	 * True once "unlock all" has been bought; read from the "removeads" preference.
	 */
	public static boolean hasPremium;
	/**
	 * The last screen state reported by FoodMaker.
	 */
	public static String state;

	private DataRepository dataRepo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamestart);

		dataRepo = (DataRepository) getApplicationContext();
		// Sounds are loaded only when the sound map is empty, so a recreated screen does not load
		// them twice.
		if (dataRepo.getSoundPoolMap().size() == 0) {
			dataRepo.resumeSound();
		}
		DataRepository.Sku = getString(R.string.removeads_sku);
		hasPremium = getSharedPreferences("removeads", Context.MODE_PRIVATE)
				.getBoolean("removeads", false);

		findViewById(R.id.startGameButton).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						dataRepo.playTone("button_press");
						startScreen(FoodMaker.class);
					}
				});
		findViewById(R.id.FridgeInGamestart).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						startScreen(FridgeHandler.class);
					}
				});
	}

	/**
	 * Both screens size their pictures from the display height handed on here.
	 */
	private void startScreen(Class<? extends Activity> screen) {
		Intent intent = new Intent(this, screen);
		intent.putExtra("canvasHeight", getResources().getDisplayMetrics().heightPixels);
		startActivity(intent);
	}
}
