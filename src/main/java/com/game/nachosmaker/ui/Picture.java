package com.game.nachosmaker.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

/**
 * One picture placed on a canvas layer: the decoded drawable, its resource id and the top-left
 * point where it is drawn.
 */
public class Picture {

	private Bitmap img;
	private int rid;
	private int coordX;
	private int coordY;
	private boolean canEat = true;

	public Picture(Context context, Resources res, int resId, Point at, String layer) {
		img = BitmapFactory.decodeResource(res, resId);
		rid = resId;
		coordX = at.x;
		coordY = at.y;
	}

	public Bitmap getImg() {
		return img;
	}

	public int getRid() {
		return rid;
	}

	public int getCoordX() {
		return coordX;
	}

	public void setCoordX(int coordX) {
		this.coordX = coordX;
	}

	public int getCoordY() {
		return coordY;
	}

	public void setCoordY(int coordY) {
		this.coordY = coordY;
	}

	public int getWidth() {
		return img.getWidth();
	}

	public int getHeight() {
		return img.getHeight();
	}

	public boolean isCanEat() {
		return canEat;
	}

	/**
	 * Frees the bitmap's memory; the picture must not be drawn afterwards.
	 */
	public void clearImg() {
		img.recycle();
	}
}
