/*
 * A touch-driven View that erases bite-shaped holes from a composed food image, one bite per
 * finger press. getPictureGroup fills nine picture lists from the application's DataRepository.
 * Then firstDraw composites them into an off-screen bitmap, or recoverDraw reloads a saved PNG;
 * either one records the dish bounds and loads the bite mask. onTouchEvent stores the touch point
 * and flags and calls invalidate; onDraw stamps the mask into a fresh copy of tempBitmap, so bites
 * build up from frame to frame. resetAll recycles the bitmaps, after which onDraw draws nothing
 * until firstDraw or recoverDraw runs again.
 */
package com.game.nachosmaker.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.game.nachosmaker.data.DataRepository;
import com.torlarix.android.nachos.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Holds one working image and mutates it pixel by pixel; all state lives in fields shared between
 * the draw and touch callbacks.
 */
public class ViewForFoodHandler extends View {
	/**
	 * Filled by getPictureGroup; index 0 of each list is read as the dish picture and index 2 as
	 * its backing picture.
	 */
	private ArrayList<Picture> allPic = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack2 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack3 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack4 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack5 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicCooked = new ArrayList<Picture>();
	private ArrayList<Picture> allPicCooked2 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicCooked3 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicCooked4 = new ArrayList<Picture>();
	/**
	 * Dish rectangle in view pixels, computed as coordinate plus size, so dishRight and dishButtom
	 * sit one past the last dish pixel; only set when the dish cannot be eaten.
	 */
	private int dishTop;
	private int dishLeft;
	private int dishRight;
	private int dishButtom;
	/**
	 * When true, a bite erases everywhere under the mask; when false, the dish rectangle is
	 * protected except where the dish image is transparent.
	 */
	protected boolean dishEat = true;
	/**
	 * Latest bitten image; onDraw copies it, bites the copy and stores the copy back here.
	 */
	protected Bitmap tempBitmap = null;
	public static int screenHeight = 0;
	private boolean click = false;
	private boolean clickUp = false;
	private int clickX;
	private int clickY;
	private int eatColor;
	protected boolean garbage = false;
	/**
	 * Image as composed or reloaded, before any bites; onDraw does nothing while this is null.
	 */
	protected Bitmap storeBitmap = null;
	/**
	 * Bite mask; each non-zero pixel marks a spot to erase, centred on the touch point.
	 */
	protected Bitmap eatBitmap;
	private Bitmap dishBitmap = null;
	/**
	 * Pixels copied in where a bite lands on a transparent spot inside the dish rectangle.
	 */
	private Bitmap back_storeBitmap;
	private DataRepository dataRepo;
	/**
	 * Height of every working bitmap; set by firstDraw or recoverDraw and read by onDraw.
	 */
	protected int canvasHeight;
	/**
	 * Flat list of touch coordinates, x then y for every event, so its size is always even.
	 */
	private ArrayList<Integer> allClick = new ArrayList<Integer>();

	public ViewForFoodHandler(Context context) {
		super(context);
		
	}

	/**
	 * Used for layout inflation; the application object must be a DataRepository or this cast
	 * throws.
	 */
	public ViewForFoodHandler(Context context, AttributeSet attr) { 
       super(context, attr);
       dataRepo = (DataRepository) context.getApplicationContext();
       this.setBackgroundResource(R.drawable.pink_wall);
	}




	/**
	 * garbage call resetAll
	 * 
	 */
	public  void garbageHandle() {
		resetAll();
	}

	/**
	 * Loads all picture groups from the DataRepository.
	 */
	public void getPictureGroup() {
		// Takes the group lists in the order group, then 2 to 9, which does not match the field
		// suffixes: group3 to group6 go to Back2 to Back5, and group7 to group9 to Cooked2 to
		// Cooked4.
		DataRepository dataRepo = (DataRepository)getContext().getApplicationContext();
		allPic = dataRepo.getPictureGroup();
		allPicCooked = dataRepo.getPictureGroup2();
		allPicBack2 = dataRepo.getPictureGroup3();
		allPicBack3 = dataRepo.getPictureGroup4();
		allPicBack4 = dataRepo.getPictureGroup5();
		allPicBack5 = dataRepo.getPictureGroup6();
		allPicCooked2 = dataRepo.getPictureGroup7();
		allPicCooked3 = dataRepo.getPictureGroup8();
		allPicCooked4 = dataRepo.getPictureGroup9();
	}
	/**
	 * Must follow getPictureGroup. Draws the cooked groups and Back5 (but not Back2 to Back4) into
	 * a screen-wide bitmap of height cH, then draws the dish picture over them at the origin.
	 */
	public void firstDraw(int cH) {
		int width = getContext().getResources().getDisplayMetrics().widthPixels;
		canvasHeight = cH;
		Bitmap newb = Bitmap.createBitmap(width, cH, Bitmap.Config.ARGB_8888);
		Canvas tempCanvas = new Canvas(newb);		
		if (!allPicCooked.isEmpty()&&allPicCooked.size()>0) 
		{
			// Starts at 1, so the dish picture at index 0 of each group is not drawn here.
			for (int i=1;i<allPicCooked.size();i++)
			{
				Picture tempPic2 = allPicCooked.get(i);
				if (tempPic2 != null) {
					tempCanvas.drawBitmap(tempPic2.getImg(), tempPic2.getCoordX(),tempPic2.getCoordY(), null);
				}
			}

		}
		if (!allPicCooked2.isEmpty()&&allPicCooked2.size()>0) 
		{
			for (int i=1;i<allPicCooked2.size();i++)
			{
				Picture	tempPic = allPicCooked2.get(i);
				if (tempPic != null) {
					tempCanvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(),tempPic.getCoordY(), null);
				}
			}

		}
		if (!allPicCooked3.isEmpty()&&allPicCooked3.size()>0) 
		{
			for (int i=1;i<allPicCooked3.size();i++)
			{
				Picture	tempPic = allPicCooked3.get(i);
				if (tempPic != null) {
					tempCanvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(),tempPic.getCoordY(), null);
				}
			}

		}
		if (!allPicCooked4.isEmpty()&&allPicCooked4.size()>0) 
		{
			for (int i=1;i<allPicCooked4.size();i++)
			{
				Picture	tempPic = allPicCooked4.get(i);
				if (tempPic != null) {
					tempCanvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(),tempPic.getCoordY(), null);
				}
			}

		}
		if (!allPicBack5.isEmpty()&&allPicBack5.size()>0) 
		{
			for (int i=1;i<allPicBack5.size();i++)
			{
				Picture	tempPic = allPicBack5.get(i);
				if (tempPic != null) {
					tempCanvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(),tempPic.getCoordY(), null);
				}
			}

		}

		// RGB_565 uses two bytes per pixel instead of four, which keeps the mask small.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = null;


		is = this.getResources().openRawResource(R.drawable.eat);
		eatBitmap = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reads index 2 below, so a non-empty allPic needs at least three entries.
		if(!(allPic.size()<=0)&&(allPic.get(0)!=null)){
			Picture tempPic = allPic.get(0);
			dishBitmap = tempPic.getImg();
			dishEat = tempPic.isCanEat();
			// Bounds are only needed when bites must avoid the dish; an edible dish leaves the old
			// values.
			if (!dishEat) {
				dishTop = tempPic.getCoordY();
				dishLeft = tempPic.getCoordX();
				dishRight = tempPic.getCoordX()+tempPic.getWidth();
				dishButtom = tempPic.getCoordY()+tempPic.getHeight();
				Log.i("test","draw Top is--->"+dishTop);
			}
			if(allPic.get(2)!=null){
				back_storeBitmap = allPic.get(2).getImg();		
			}
			// Drawn last so it covers the groups, and at 0,0 rather than at its own coordinates.
			tempCanvas.drawBitmap(tempPic.getImg(), 0,0, null);
		}


		tempCanvas.save(Canvas.ALL_SAVE_FLAG); 
		tempCanvas.restore(); 
		// Both fields point at one bitmap until the first onDraw replaces tempBitmap with a new
		// copy.
		storeBitmap = newb;
		tempBitmap = newb;
	}


	/**
	 * Restores a session from the saved PNG instead of compositing; needs the picture lists loaded
	 * first.
	 */
	public  void recoverDraw(int cH) {
		// 以最省内存的方式读取本地资源的图片 
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = null;
		Bitmap btp;
		canvasHeight = cH;
		//获取资源图片
		try{
			// Absolute path under the app's private files directory; if it cannot be opened, the
			// catch below leaves every field unchanged.
			FileInputStream fis = new FileInputStream("data/data/com.torlarix.android.nachos/files/facebook.png");
			btp = BitmapFactory.decodeStream(fis, null, opt);
			fis.close();
			storeBitmap = btp;
			tempBitmap = btp;
            is = this.getResources().openRawResource(R.drawable.eat);
	        eatBitmap = BitmapFactory.decodeStream(is, null, opt);
	        is.close();
	        if(!(allPic.size()<=0)&&(allPic.get(0)!=null)){
				Picture tempPic = allPic.get(0);
				dishBitmap = tempPic.getImg();
				// dishEat comes only from allPic; the later groups below move the dish bounds but
				// never change it.
				dishEat = tempPic.isCanEat();
				if (!dishEat) {
				dishTop = tempPic.getCoordY();
				dishLeft = tempPic.getCoordX();
				dishRight = tempPic.getCoordX()+tempPic.getWidth();
				dishButtom = tempPic.getCoordY()+tempPic.getHeight();
				}
				if(allPic.get(2)!=null){
					back_storeBitmap = allPic.get(2).getImg();				
				}
			}
			// Each following block overwrites the dish bitmap, bounds and backing picture, so the
			// last non-empty group with a non-null first entry decides them (Cooked4 if present).
			if(!(allPicCooked.isEmpty())){
				if(allPicCooked.get(0)!=null){
					Picture tempPic2 = allPicCooked.get(0);
					dishBitmap = tempPic2.getImg();
						dishTop = tempPic2.getCoordY();
						dishLeft = tempPic2.getCoordX();
						dishRight = tempPic2.getCoordX()+tempPic2.getWidth();
						dishButtom = tempPic2.getCoordY()+tempPic2.getHeight();
					if(allPicCooked.get(2)!=null){
						back_storeBitmap = allPicCooked.get(2).getImg();				
					}					
				}
			}

			if(!allPicBack2.isEmpty()){
				if(allPicBack2.get(0)!=null){
					Picture tempPic2 = allPicBack2.get(0);
					dishBitmap = tempPic2.getImg();
						dishTop = tempPic2.getCoordY();
						dishLeft = tempPic2.getCoordX();
						dishRight = tempPic2.getCoordX()+tempPic2.getWidth();
						dishButtom = tempPic2.getCoordY()+tempPic2.getHeight();
					if(allPicBack2.get(2)!=null){
						back_storeBitmap = allPicBack2.get(2).getImg();				
					}					
				}
			}
			if(!allPicBack3.isEmpty()){
				if(allPicBack3.get(0)!=null){
					Picture tempPic2 = allPicBack3.get(0);
					dishBitmap = tempPic2.getImg();
					dishTop = tempPic2.getCoordY();
					dishLeft = tempPic2.getCoordX();
					dishRight = tempPic2.getCoordX()+tempPic2.getWidth();
					dishButtom = tempPic2.getCoordY()+tempPic2.getHeight();
					if(allPicBack3.get(2)!=null){
						back_storeBitmap = allPicBack3.get(2).getImg();				
					}					
				}
			}
			
			if(!allPicBack4.isEmpty()){
				if(allPicBack4.get(0)!=null){
					Picture tempPic2 = allPicBack4.get(0);
					dishBitmap = tempPic2.getImg();
					dishTop = tempPic2.getCoordY();
					dishLeft = tempPic2.getCoordX();
					dishRight = tempPic2.getCoordX()+tempPic2.getWidth();
					dishButtom = tempPic2.getCoordY()+tempPic2.getHeight();
					if(allPicBack4.get(2)!=null){
						back_storeBitmap = allPicBack4.get(2).getImg();				
					}					
				}
			}
			if(!allPicBack5.isEmpty()){
				if(allPicBack5.get(0)!=null){
					Picture tempPic2 = allPicBack5.get(0);
					dishBitmap = tempPic2.getImg();
					dishTop = tempPic2.getCoordY();
					dishLeft = tempPic2.getCoordX();
					dishRight = tempPic2.getCoordX()+tempPic2.getWidth();
					dishButtom = tempPic2.getCoordY()+tempPic2.getHeight();
					if(allPicBack5.get(2)!=null){
						back_storeBitmap = allPicBack5.get(2).getImg();				
					}					
				}
			}
			if(!allPicCooked.isEmpty()){
				if(allPicCooked.get(0)!=null){
					Picture tempPic2 = allPicCooked.get(0);
					dishBitmap = tempPic2.getImg();
					dishTop = tempPic2.getCoordY();
					dishLeft = tempPic2.getCoordX();
					dishRight = tempPic2.getCoordX()+tempPic2.getWidth();
					dishButtom = tempPic2.getCoordY()+tempPic2.getHeight();
					if(allPicCooked.get(2)!=null){
						back_storeBitmap = allPicCooked.get(2).getImg();				
					}					
				}
			}
			if(!allPicCooked2.isEmpty()){
				if(allPicCooked2.get(0)!=null){
					Picture tempPic2 = allPicCooked2.get(0);
					dishBitmap = tempPic2.getImg();
					dishTop = tempPic2.getCoordY();
					dishLeft = tempPic2.getCoordX();
					dishRight = tempPic2.getCoordX()+tempPic2.getWidth();
					dishButtom = tempPic2.getCoordY()+tempPic2.getHeight();
					if(allPicCooked2.get(2)!=null){
						back_storeBitmap = allPicCooked2.get(2).getImg();				
					}					
				}
			}
			if(!allPicCooked3.isEmpty()){
				if(allPicCooked3.get(0)!=null){
					Picture tempPic2 = allPicCooked3.get(0);
					dishBitmap = tempPic2.getImg();
					dishTop = tempPic2.getCoordY();
					dishLeft = tempPic2.getCoordX();
					dishRight = tempPic2.getCoordX()+tempPic2.getWidth();
					dishButtom = tempPic2.getCoordY()+tempPic2.getHeight();
					if(allPicCooked3.get(2)!=null){
						back_storeBitmap = allPicCooked3.get(2).getImg();				
					}					
				}
			}
			if(!allPicCooked4.isEmpty()){
				if(allPicCooked4.get(0)!=null){
					Picture tempPic2 = allPicCooked4.get(0);
					dishBitmap = tempPic2.getImg();
					dishTop = tempPic2.getCoordY();
					dishLeft = tempPic2.getCoordX();
					dishRight = tempPic2.getCoordX()+tempPic2.getWidth();
					dishButtom = tempPic2.getCoordY()+tempPic2.getHeight();
					if(allPicCooked4.get(2)!=null){
						back_storeBitmap = allPicCooked4.get(2).getImg();				
					}					
				}
			}
		}catch(Exception e){
			 // Any failure, such as a list with fewer than three entries, stops the method and
			 // keeps whatever was assigned up to that point.
			 e.printStackTrace();
		}
		
	}
	/**
	 * Each frame allocates a new ARGB_8888 bitmap, copies tempBitmap into it, applies at most two
	 * mask passes and then shows and keeps the result.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if (storeBitmap != null) {
			Bitmap newb = Bitmap.createBitmap(canvas.getWidth(), canvasHeight,
					Bitmap.Config.ARGB_8888);// 创建一个同样大小的可以供用户赋颜色操作的位图
			Canvas tempCanvas = new Canvas(newb);

			// Copying the last result first is what makes earlier bites persist.
			tempCanvas.drawBitmap(tempBitmap, 0, 0, null);

			if (click == true) {
				click = false;
				Paint tempPaint = new Paint();
				eatColor = Color.TRANSPARENT;
				tempPaint.setColor(eatColor);
				tempPaint.setAlpha(64);

				int  pX, pY;
				int eatWidth = eatBitmap.getWidth();
				int eatHeight = eatBitmap.getHeight();




				// Scans a mask-sized square centred on the touch; with a 40x30 mask at (100,200),
				// pX runs 80 to 119 and pY 185 to 214, mapping to mask pixels 0..39 and 0..29. An
				// odd size skips the last mask column or row.
				for (pX = clickX - eatWidth / 2; pX < clickX + eatWidth / 2; pX++) { 
					for (pY = clickY - eatHeight / 2; pY < clickY + eatHeight / 2; pY++) {


						// Four cases for each masked pixel: erase if the dish is edible; erase
						// outside the dish rectangle; inside it, only where the dish image is
						// transparent, copy from back_storeBitmap or erase if there is none.
						// Bounds tests stop writes outside the bitmap.
						if(eatBitmap.getPixel(pX-clickX+eatWidth/2, pY-clickY+eatHeight/2)!=0&&dishEat&&pX>=0&&pY>=0&&pX<newb.getWidth()&&pY<newb.getHeight()){
							// Setting Color.TRANSPARENT writes zero alpha, because newb is
							// ARGB_8888, so the wall background shows through.
							newb.setPixel(pX, pY, eatColor);
						}
						else if(eatBitmap.getPixel(pX-clickX+eatWidth/2, pY-clickY+eatHeight/2)!=0&&
								(pX<dishLeft ||pX>dishRight || pY<dishTop ||pY>dishButtom)
								&&!dishEat&&pX>=0&&pY>=0&&pX<newb.getWidth()&&pY<newb.getHeight()){ // if not target and not eat
							newb.setPixel(pX, pY, eatColor);
						}
						else if (eatBitmap.getPixel(pX-clickX+eatWidth/2, pY-clickY+eatHeight/2)!=0&&
								(pX>=(dishLeft) && pX<=(dishRight) && pY>=(dishTop) &&pY<=(dishButtom))&&!dishEat
								&&(pX-dishLeft)<dishBitmap.getWidth()&& (pY-dishTop)<dishBitmap.getHeight()&&
								dishBitmap.getPixel(pX-dishLeft, pY-dishTop)==0&&back_storeBitmap!=null
								&&pX>=0&&pY>=0&&pX<newb.getWidth()&&pY<newb.getHeight()
						)// if target and not eat and have Backpic
						newb.setPixel(pX, pY, back_storeBitmap.getPixel(pX-dishLeft,pY-dishTop));
						else if (eatBitmap.getPixel(pX-clickX+eatWidth/2, pY-clickY+eatHeight/2)!=0&&
								(pX>=(dishLeft) && pX<=(dishRight) && pY>=(dishTop) &&pY<=(dishButtom))&&!dishEat
								&&(pX-dishLeft)<dishBitmap.getWidth()&& (pY-dishTop)<dishBitmap.getHeight()&&
								dishBitmap.getPixel(pX-dishLeft, pY-dishTop)==0&&back_storeBitmap==null
								&&pX>=0&&pY>=0&&pX<newb.getWidth()&&pY<newb.getHeight()
						)// if target and not eat and not have bAckpic
						newb.setPixel(pX, pY, eatColor);
					}
				}

				// Reached only when press and release were both recorded before this frame drew,
				// because ACTION_UP clears click; it repeats the same stamp at the latest touch
				// point.
				if (clickUp==true){
					clickUp = false;
					eatColor = Color.TRANSPARENT;
					tempPaint.setColor(eatColor);
					tempPaint.setAlpha(64);

					for (pX = clickX - eatWidth / 2; pX < clickX + eatWidth / 2; pX++) { 
						for (pY = clickY - eatHeight / 2; pY < clickY + eatHeight / 2; pY++) {

							if(eatBitmap.getPixel(pX-clickX+eatWidth/2, pY-clickY+eatHeight/2)!=0&&dishEat&&pX>=0&&pY>=0&&pX<newb.getWidth()&&pY<newb.getHeight()){
								newb.setPixel(pX, pY, eatColor);
							}
							else if(eatBitmap.getPixel(pX-clickX+eatWidth/2, pY-clickY+eatHeight/2)!=0&&
									(pX<dishLeft ||pX>dishRight || pY<dishTop ||pY>dishButtom)
									&&!dishEat&&pX>=0&&pY>=0&&pX<newb.getWidth()&&pY<newb.getHeight()){ // if not target and not eat
								newb.setPixel(pX, pY, eatColor);
							}
							else if (eatBitmap.getPixel(pX-clickX+eatWidth/2, pY-clickY+eatHeight/2)!=0&&
									(pX>=dishLeft && pX<=dishRight && pY>=dishTop &&pY<=dishButtom)&&!dishEat
									&&(pX-dishLeft)<dishBitmap.getWidth()&& (pY-dishTop)<dishBitmap.getHeight()&&
									dishBitmap.getPixel(pX-dishLeft, pY-dishTop)==0&&back_storeBitmap!=null
									&&pX>=0&&pY>=0&&pX<newb.getWidth()&&pY<newb.getHeight()
							)// if target and not eat and have Backpic
							newb.setPixel(pX, pY, back_storeBitmap.getPixel(pX-dishLeft,pY-dishTop));
							else if (eatBitmap.getPixel(pX-clickX+eatWidth/2, pY-clickY+eatHeight/2)!=0&&
									(pX>=(dishLeft) && pX<=(dishRight) && pY>=(dishTop) &&pY<=(dishButtom))&&!dishEat
									&&(pX-dishLeft)<dishBitmap.getWidth()&& (pY-dishTop)<dishBitmap.getHeight()&&
									dishBitmap.getPixel(pX-dishLeft, pY-dishTop)==0&&back_storeBitmap==null
									&&pX>=0&&pY>=0&&pX<newb.getWidth()&&pY<newb.getHeight()
							)// if target and not eat and not have Backpic
							newb.setPixel(pX, pY, eatColor);
						}
					}




				}

			}

			if (newb != null) {
				tempCanvas.save(Canvas.ALL_SAVE_FLAG); 
				tempCanvas.restore(); 
				// Drawn at the origin of the view's canvas, so bitmap pixels match touch
				// coordinates.
				canvas.drawBitmap(newb, 0, 0, null);// 在 0，0坐标开始画入抠出后的图像
				// The previous tempBitmap is dropped, not recycled; storeBitmap keeps the unbitten
				// image.
				tempBitmap = newb;
			}
		}



	}
	/**
	 * Records every event's point, but only a press sets click. Dragging never bites, and a
	 * release only sets clickUp and requests a redraw.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		clickX = (int) event.getX();
		clickY = (int) event.getY();
		allClick.add(clickX); // saving the path x coordinate
		allClick.add(clickY); // saving the path y coordinate
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			click = true;
			// Plays on each press even when no image is loaded yet.
			dataRepo.playTone("cone_eat");
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			clickUp = true;
			click = false;
			invalidate();
			break;
		}
		// Returning true keeps the view receiving the rest of the gesture after ACTION_DOWN.
		return true;
	}




	/**
	 * Returns the image before bites, not the bitten result held in tempBitmap.
	 */
	public Bitmap getStoreBitmap() {
		return storeBitmap;
	}
	public boolean isDishEat() {
		return dishEat;
	}
	public int getDishTop() {
		return dishTop;
	}

	public int getDishButtom() {
		return dishButtom;
	}

	public int getDishLeft() {
		return dishLeft;
	}

	public int getDishRight() {
		return dishRight;
	}

	public boolean isGarbage() {
		return garbage;
	}

	/**
	 * Returns the live list, so changes made by the caller affect later touch recording.
	 */
	public ArrayList<Integer> getAllClick() {
		return allClick;
	}

	public void setAllClick(ArrayList<Integer> allClick) {
		this.allClick = allClick;
	}
	/**
	 * Recycles and nulls three bitmaps; tempBitmap and dishBitmap keep their references, and
	 * tempBitmap may still be the same object as the recycled storeBitmap. A null storeBitmap
	 * makes onDraw skip all drawing.
	 */
	public void resetAll() {
		if(storeBitmap!=null){
			storeBitmap.recycle();
		}
		storeBitmap = null;
		if(eatBitmap!=null)
		{
			eatBitmap.recycle();
		}
		eatBitmap = null;
		if(back_storeBitmap!=null){
			back_storeBitmap.recycle();
		}
		back_storeBitmap = null;
	}

}
