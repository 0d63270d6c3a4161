package com.game.nachosmaker.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.torlarix.android.nachos.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a picture saved in the freezer and bites the eat stamp out of it at each touch, the way
 * ViewForFoodHandler does for a freshly made dish. The bites stay in the picture it hands back.
 */
public class EatFridgeView extends ViewForFoodHandler {

	private final String savedFilePath = "data/data/com.torlarix.android.nachos/files/";
	private int backgroundID = -1;

	public EatFridgeView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	/**
	 * Loads the saved picture and, from the preferences FoodHandler wrote under the file's name,
	 * its wall and whether it may be eaten. A missing file leaves nothing to draw.
	 */
	public void initial(String selectedFile, int canvasHeight, int width) {
		SharedPreferences settings = getContext().getSharedPreferences(
				selectedFile, Context.MODE_PRIVATE);
		backgroundID = settings.getInt(selectedFile + "wallId", -1);
		dishEat = settings.getBoolean(selectedFile + "canEat", true);
		this.canvasHeight = canvasHeight;
		try {
			FileInputStream fis = new FileInputStream(savedFilePath + selectedFile);
			storeBitmap = BitmapFactory.decodeStream(fis);
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		tempBitmap = storeBitmap;
		InputStream is = getResources().openRawResource(R.drawable.eat);
		eatBitmap = BitmapFactory.decodeStream(is);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The picture with its bites, or null once it has been thrown away.
	 */
	@Override
	public Bitmap getStoreBitmap() {
		return storeBitmap == null ? null : tempBitmap;
	}

	/**
	 * The saved wall's drawable id, or -1 when none was saved.
	 */
	public int getBackgroundID() {
		return backgroundID;
	}

	@Override
	public void garbageHandle() {
		super.garbageHandle();
		garbage = true;
	}
}
