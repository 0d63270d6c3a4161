/*
 * Renders food pictures on an Android view, lets the user drag them, and undoes additions; once
 * FoodMaker.isCooked is true, each raw picture is replaced on screen by its cooked twin. Pictures
 * live in nine static lists shared by every instance. There is a raw list and a cooked list for
 * the main layer and for three back layers, plus a fifth back layer with no twin. allPicHistory
 * records which list each add touched, so undoHandle can pop additions in reverse order. The add
 * methods pad lists with null slots so a raw picture and its cooked twin share an index, and on
 * the first cooked frame onDraw uses that index match to move each cooked picture onto its raw
 * picture's spot. onTouchEvent hit-tests the layers on ACTION_DOWN, moves the chosen picture on
 * ACTION_MOVE within the display bounds, and marks it so onDraw redraws it on top;
 * savePictureGroup hands the lists to the application's DataRepository.
 */
package com.game.nachosmaker.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Debug;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.game.nachosmaker.FoodMaker;
import com.game.nachosmaker.data.DataRepository;
import com.torlarix.android.nachos.R;

import java.util.ArrayList;

public class DrawPicture extends View {
	/* one list per layer, handed to the DataRepository when saved */
	public static ArrayList<Picture> allPic = new ArrayList<Picture>();
	/**
	 * Back layers 2 to 4 each pair with the cooked list of the same number. allPicBack5 has no
	 * cooked twin: it is drawn in both modes but can only be picked up in cooked mode.
	 */
	public static ArrayList<Picture> allPicBack2 = new ArrayList<Picture>();
	public static ArrayList<Picture> allPicBack3 = new ArrayList<Picture>();
	public static ArrayList<Picture> allPicBack4 = new ArrayList<Picture>();
	public static ArrayList<Picture> allPicBack5 = new ArrayList<Picture>();
	/**
	 * Cooked twins of allPic, where entry i belongs to allPic entry i; slot 1 holds a null
	 * placeholder when addBackground has put the background into allPic's slot 1.
	 */
	public static ArrayList<Picture> allPicCooked = new ArrayList<Picture>();
	public static ArrayList<Picture> allPicCooked2 = new ArrayList<Picture>();
	public static ArrayList<Picture> allPicCooked3 = new ArrayList<Picture>();
	public static ArrayList<Picture> allPicCooked4 = new ArrayList<Picture>();
	/**
	 * One value per history entry, naming the list it touched: 0 allPic, 1 allPicCooked, 2 to 4
	 * the back layers together with their cooked twins, 5 allPicBack5. addPicture2 pushes 0 and
	 * then 1; the other add methods push one value each.
	 */
	public static ArrayList<Integer> allPicHistory = new ArrayList<Integer>();
	/**
	 * Null until buildArray first runs and stale after a list field is replaced, so undoHandle and
	 * resetPictureQuene rebuild it before reading it.
	 */
	public static ArrayList[] allPicArray ;
	/**
	 * Each field holds the last element its cooked list had during the first cooked frame of
	 * onDraw; later cooked frames draw that cooked list only while the field is non-null.
	 */
	private Picture tempCooked1;
	private Picture tempCooked2;
	private Picture tempCooked3;
	private Picture tempCooked4;
	/**
	 * Drag state for allPic: x and y hold the latest touch, startX and startY the touch at the
	 * last accepted step, and moveID the index being dragged, or -1 when none is.
	 */
	private float x = 0;
	private float y = 0;
	private float startX = 0;
	private float startY = 0;
	private int moveID = -1;
	/**
	 * The same drag state for allPicCooked, used only in cooked mode.
	 */
	private float x1 = 0;
	private float y1 = 0;
	private float startX1 = 0;
	private float startY1 = 0;
	private int moveID1 = -1;
	/**
	 * The same drag state for allPicBack2; the groups ending in 3 and 4 serve allPicBack3 and
	 * allPicBack4.
	 */
	private float x2 = 0;
	private float y2 = 0;
	private float startX2 = 0;
	private float startY2 = 0;
	private int moveID2 = -1;
	private float x3 = 0;
	private float y3 = 0;
	private float startX3 = 0;
	private float startY3 = 0;
	private int moveID3 = -1;
	private float x4 = 0;
	private float y4 = 0;
	private float startX4 = 0;
	private float startY4 = 0;
	private int moveID4 = -1;
	/**
	 * The same drag state for allPicBack5, which only the cooked-mode search picks up.
	 */
	private float x5 = 0;
	private float y5 = 0;
	private float startX5 = 0;
	private float startY5 = 0;
	private int moveID5 = -1;
	/* for tracking selected layers */
	private int selected1 = -1;
	private int selected2 = -1;
	private int selected3 = -1;
	private int selected4 = -1;
	private int selected5 = -1;
	/**
	 * The selectedCooked markers hold the touched index in each cooked list, and selectedCooked5
	 * the touched index in allPicBack5. onDraw redraws that picture last so it stays on top, and
	 * ACTION_UP resets every marker to -1.
	 */
	private int selectedCooked1 = -1;
	private int selectedCooked2 = -1;
	private int selectedCooked3 = -1;
	private int selectedCooked4 = -1;
	private int selectedCooked5 = -1;
	/**
	 * Drag state for allPicCooked2 to allPicCooked4, laid out like the raw groups above.
	 */
	private float xCooked2 = 0;
	private float yCooked2 = 0;
	private float startXCooked2 = 0;
	private float startYCooked2 = 0;
	private int moveIDCooked2 = -1;
	private float xCooked3 = 0;
	private float yCooked3 = 0;
	private float startXCooked3 = 0;
	private float startYCooked3 = 0;
	private int moveIDCooked3 = -1;
	private float xCooked4 = 0;
	private float yCooked4 = 0;
	private float startXCooked4 = 0;
	private float startYCooked4 = 0;
	private int moveIDCooked4 = -1;

	/**
	 * Set in the constructor that takes attributes. Drags are kept inside screenWidth by
	 * screenHeight, and centerScreen and centerScreenWidth decide where new back-layer pictures
	 * appear.
	 */
	private int screenWidth, screenHeight, incress, incressEdge,
			centerScreen,centerScreenWidth;

	/**
	 * Static, so shared by every instance. firstDraw is rearmed on each uncooked frame and cleared
	 * on the first cooked one; stopAddIs is written here only by memoryCheck and the constructor.
	 */
	public static boolean firstDraw,stopAddIs;

	/**
	 * Only the constructor that takes attributes reads the display metrics, so a view built here
	 * keeps its screen size and layout values at zero.
	 */
	public DrawPicture(Context context) {
		super(context);
		}

	public DrawPicture(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Uses the whole display's size, not the view's measured size, and passes the height to
		// ViewForFoodHandler and EatFridgeView through their static fields.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		ViewForFoodHandler.screenHeight = screenHeight;
		EatFridgeView.screenHeight = screenHeight;

		// Both flags are static, so constructing a view resets the first-draw state and the add
		// limit for every instance.
		stopAddIs = false;
		firstDraw = true;
		/* layout values depend on the screen height */
		if (screenHeight > 1025) {
			// Heights above 1025 centre new back-layer pictures across the screen and place them
			// half the height down, since centerScreen is 2.
			incress = 400;
			incressEdge = 400;
			centerScreen = 2;
			centerScreenWidth = screenWidth / 2;
		} else if (screenHeight == 1024) {
			incress = 300;
			incressEdge = 300;
			centerScreen = 2;
			centerScreenWidth = screenWidth / 2;
		} else {
			// Smaller screens put new back-layer pictures 50 pixels from the left and a fifth of
			// the height down; an 800-pixel-high display, for example, gives y 160.
			incress = 10;
			incressEdge = 200;
			centerScreen = 5;
			centerScreenWidth = 50;
		}
	}

	/**
	 * Pads each empty list with two null slots so no list is handed over empty, then passes every
	 * list to the DataRepository; the cast needs the application class to be DataRepository. The
	 * group numbers do not follow the field names: group 2 is allPicCooked, groups 3 to 6 are
	 * allPicBack2 to allPicBack5, and groups 7 to 9 are allPicCooked2 to allPicCooked4.
	 */
	public void savePictureGroup() {

		if (allPic.size() == 0) {
			allPic.add(null);
			allPic.add(null);
		}
		if (allPicBack2.size() == 0) {
			allPicBack2.add(null);
			allPicBack2.add(null);
		}
		if (allPicBack3.size() == 0) {
			allPicBack3.add(null);
			allPicBack3.add(null);
		}
		if (allPicBack4.size() == 0) {
			allPicBack4.add(null);
			allPicBack4.add(null);
		}
		if (allPicBack5.size() == 0) {
			allPicBack5.add(null);
			allPicBack5.add(null);
		}
		if (allPicCooked.size() == 0) {
			allPicCooked.add(null);
			allPicCooked.add(null);
		}
		if (allPicCooked2.size() == 0) {
			allPicCooked2.add(null);
			allPicCooked2.add(null);
		}
		if (allPicCooked3.size() == 0) {
			allPicCooked3.add(null);
			allPicCooked3.add(null);
		}
		if (allPicCooked4.size() == 0) {
			allPicCooked4.add(null);
			allPicCooked4.add(null);
		}
		DataRepository dataRepo = (DataRepository) this.getContext()
				.getApplicationContext();
		dataRepo.setPictureGroup(allPic);
		dataRepo.setPictureGroup2(allPicCooked);
		dataRepo.setPictureGroup3(allPicBack2);
		dataRepo.setPictureGroup4(allPicBack3);
		dataRepo.setPictureGroup5(allPicBack4);
		dataRepo.setPictureGroup6(allPicBack5);
		dataRepo.setPictureGroup7(allPicCooked2);
		dataRepo.setPictureGroup8(allPicCooked3);
		dataRepo.setPictureGroup9(allPicCooked4);
	}

	/* add the raw and cooked bitmaps to their layers; an empty layer is first padded with placeholder slots */
	public void addPicture2(int RId, int RIdC) {
		// Both pictures start a fifth of the screen height down, whatever centerScreen is, and
		// carry the same tag string.
		Picture tempPic = new Picture(getContext(), getResources(), RId,new Point(centerScreenWidth, screenHeight / 5),"allPicCooked");
		Picture tempPicCooked = new Picture(getContext(), getResources(), RIdC,new Point(centerScreenWidth, screenHeight / 5),"allPicCooked");

		// allPic's size alone decides the padding of both lists. The two lists stay the same
		// length, and the new pair shares an index, only if they were equal before the call, and
		// the cooked pass of onDraw pairs pictures by that index.
		int num = allPic.size();
		Log.i("moto", "addPicture  " + num);
		Matrix matrix = new Matrix();
		DataRepository d = (DataRepository) this.getContext()
				.getApplicationContext();
		if (d.scaleRatio > 0.5) {
			matrix.postScale(d.scaleRatio - 0.3f, d.scaleRatio - 0.3f);
		} else {
			matrix.postScale(d.scaleRatio - 0.4f, d.scaleRatio - 0.4f);
		}
			// Worked cases: after addBackground, size 3, so the pair is appended at index 3. From
			// empty, three nulls are added here and two more by the final branch, so the pair
			// lands at index 5. With one element, a null goes to index 1 and the pair to index 2.
			if (num == 0) {
					allPic.add(null);
					allPic.add(null);
					allPic.add(null);
					}
			if (num > 1) {
				this.allPic.add(tempPic);
			} else if (num == 1) {
					allPic.add(null);
					this.allPic.add(tempPic);
			} else {
					allPic.add(null);
					allPic.add(null);
					this.allPic.add(tempPic);
				}
				// Pushing 0 and then 1 makes undo remove the cooked picture first and then,
				// through its recursive call, the raw one.
				allPicHistory.add(0);

				if (num == 0) {
					allPicCooked.add(null);
					allPicCooked.add(null);
					allPicCooked.add(null);
					}
				if (num > 1) {
					this.allPicCooked.add(tempPicCooked);
				} else if (num == 1) {
					allPicCooked.add(null);
					this.allPicCooked.add(tempPicCooked);
					} else {
					allPicCooked.add(null);
					allPicCooked.add(null);
					this.allPicCooked.add(tempPicCooked);
					}
				allPicHistory.add(1);
			memoryCheck();
	}

	/**
	 * Same padding scheme as addPicture2, with allPicBack2's size deciding the padding of
	 * allPicCooked2 too. A back layer gets no background slot, so from empty the first pair lands
	 * at index 5, and later pairs are appended at the list's size.
	 */
	public void addPictureBack2(int RId,int RIdC) {
		// New back-layer pictures start centerScreenWidth across and screenHeight / centerScreen
		// down; on a 1280-pixel-high display that is y 640.
		Picture tempPic = new Picture(getContext(), getResources(), RId,new Point(centerScreenWidth, screenHeight / centerScreen),"allPicBack2");
		Picture tempPicCooked = new Picture(getContext(), getResources(), RIdC,new Point( centerScreenWidth, screenHeight / centerScreen),"allPicCooked2");
		
		int num = allPicBack2.size();
		Log.i("moto", "addPicture  " + num);
		Matrix matrix = new Matrix();
		DataRepository d = (DataRepository) this.getContext().getApplicationContext();
		if (d.scaleRatio > 0.5) {
			matrix.postScale(d.scaleRatio - 0.3f, d.scaleRatio - 0.3f);
		} else {
			matrix.postScale(d.scaleRatio - 0.4f, d.scaleRatio - 0.4f);
		}
		if (num == 0) {
			allPicBack2.add(null);
			allPicBack2.add(null);
			allPicBack2.add(null);
		}
		if (num > 1) {
			this.allPicBack2.add(tempPic);
		} else if (num == 1) {
			allPicBack2.add(null);
			this.allPicBack2.add(tempPic);
		} else {
			allPicBack2.add(null);
			allPicBack2.add(null);
			this.allPicBack2.add(tempPic);
		}
		if (num == 0) {
			allPicCooked2.add(null);
			allPicCooked2.add(null);
			allPicCooked2.add(null);
		}
		if (num > 1) {
			this.allPicCooked2.add(tempPicCooked);
		} else if (num == 1) {
			allPicCooked2.add(null);
			this.allPicCooked2.add(tempPicCooked);
		}else {
			allPicCooked2.add(null);
			allPicCooked2.add(null);
			this.allPicCooked2.add(tempPicCooked);
		}
		Log.i("moto", "2 add  " + num);
		// One history entry, 2, for both lists: undo pops the cooked twin with it.
		allPicHistory.add(2);
		memoryCheck();
	}

	/**
	 * Same scheme for allPicBack3 and allPicCooked3. The single history value 3 makes undo drop
	 * the last entry of both lists.
	 */
	public void addPictureBack3(int RId,int RIdC) {
		Picture tempPic = new Picture(getContext(), getResources(), RId,new Point(centerScreenWidth, screenHeight / centerScreen),"allPicBack3");
		Picture tempPicCooked = new Picture(getContext(), getResources(), RIdC,new Point(centerScreenWidth, screenHeight / centerScreen),"allPicCooked3");
		int num = allPicBack3.size();
		Log.i("moto", "addPicture  " + num);
		Matrix matrix = new Matrix();
		DataRepository d = (DataRepository) this.getContext().getApplicationContext();
		if (d.scaleRatio > 0.5) {
			matrix.postScale(d.scaleRatio - 0.3f, d.scaleRatio - 0.3f);
		} else {
			matrix.postScale(d.scaleRatio - 0.4f, d.scaleRatio - 0.4f);
		}

		if (num == 0) {
			allPicBack3.add(null);
			allPicBack3.add(null);
			allPicBack3.add(null);
		}
		if (num > 1) {
			this.allPicBack3.add(tempPic);
		} else if (num == 1) {
			allPicBack3.add(null);
			this.allPicBack3.add(tempPic);
		} else {
			allPicBack3.add(null);
			allPicBack3.add(null);
			this.allPicBack3.add(tempPic);
		}
		
		if (num == 0) {
			allPicCooked3.add(null);
			allPicCooked3.add(null);
			allPicCooked3.add(null);
		}
		if (num > 1) {
			this.allPicCooked3.add(tempPicCooked);
		} else if (num == 1) {
			allPicCooked3.add(null);
			this.allPicCooked3.add(tempPicCooked);
		}else {
			allPicCooked3.add(null);
			allPicCooked3.add(null);
			this.allPicCooked3.add(tempPicCooked);
		}
		Log.i("moto", "3 add  " + num);
		allPicHistory.add(3);
		memoryCheck();
	}

	/**
	 * Same scheme for allPicBack4 and allPicCooked4, with history value 4.
	 */
	public void addPictureBack4(int RId,int RIdC) {
		Picture tempPic = new Picture(getContext(), getResources(), RId,new Point(centerScreenWidth, screenHeight / centerScreen),"allPicBack4");
		Picture tempPicCooked = new Picture(getContext(), getResources(), RIdC,new Point(centerScreenWidth, screenHeight / centerScreen),"allPicCooked4");
		int num = allPicBack4.size();
		Log.i("moto", "addPicture  " + num);
		Matrix matrix = new Matrix();
		DataRepository d = (DataRepository) this.getContext().getApplicationContext();
		if (d.scaleRatio > 0.5) {
			matrix.postScale(d.scaleRatio - 0.3f, d.scaleRatio - 0.3f);
		} else {
			matrix.postScale(d.scaleRatio - 0.4f, d.scaleRatio - 0.4f);
		}

		if (num == 0) {
			allPicBack4.add(null);
			allPicBack4.add(null);
			allPicBack4.add(null);
		}
		if (num > 1) {
			this.allPicBack4.add(tempPic);
		} else if (num == 1) {
			allPicBack4.add(null);
			this.allPicBack4.add(tempPic);
		} else {
			allPicBack4.add(null);
			allPicBack4.add(null);
			this.allPicBack4.add(tempPic);
		}
		if (num == 0) {
			allPicCooked4.add(null);
			allPicCooked4.add(null);
			allPicCooked4.add(null);
		}
		if (num > 1) {
			this.allPicCooked4.add(tempPicCooked);
		} else if (num == 1) {
			allPicCooked4.add(null);
			this.allPicCooked4.add(tempPicCooked);
		}else {
			allPicCooked4.add(null);
			allPicCooked4.add(null);
			this.allPicCooked4.add(tempPicCooked);
		}

		Log.i("moto", "4 add  " + num);
		allPicHistory.add(4);
		memoryCheck();
	}

	/**
	 * Adds one picture only, because allPicBack5 has no cooked list; the picture is drawn
	 * unchanged in cooked mode, and history value 5 makes undo remove just this entry.
	 */
	public void addPictureBack5(int RId) {
		Picture tempPic = new Picture(getContext(), getResources(), RId,
				new Point(centerScreenWidth, screenHeight
						/ centerScreen),"allPicBack5");
		int num = allPicBack5.size();
		Log.i("moto", "addPicture  " + num);
		Matrix matrix = new Matrix();
		DataRepository d = (DataRepository) this.getContext()
				.getApplicationContext();
		if (d.scaleRatio > 0.5) {
			matrix.postScale(d.scaleRatio - 0.3f, d.scaleRatio - 0.3f);
		} else {
			matrix.postScale(d.scaleRatio - 0.4f, d.scaleRatio - 0.4f);
		}

		if (num == 0) {
			allPicBack5.add(null);
			allPicBack5.add(null);
			allPicBack5.add(null);
		}
		if (num > 1) {
			this.allPicBack5.add(tempPic);
		} else if (num == 1) {
			allPicBack5.add(null);
			this.allPicBack5.add(tempPic);
		} else {
			allPicBack5.add(null);
			allPicBack5.add(null);
			this.allPicBack5.add(tempPic);
		}

		allPicHistory.add(5);
		memoryCheck();
	}

	/* background goes into slot 1 of allPic, located at 0,0 */
	public void addBackground(int RId) {
		Picture tempPic = new Picture(getContext(), getResources(), RId,
				new Point(0, 0),"addBackground");
		// If allPic already has a slot 1, the background replaces it in place, so repeated calls
		// never grow the list. An empty list becomes null, background, null, size 3, and
		// allPicCooked gets three empty slots to match, so the first food picture added afterwards
		// lands at index 3 in both. That is the lowest index the allPic touch search checks, so the
		// background is never picked up for dragging. No history entry is added.
		int num = allPic.size();
		Log.i("moto", "background! added  " + num);
		// A one-element list also takes the else branch, which puts the background at index 2
		// rather than 1.
		if (num > 1)
			this.allPic.set(1, tempPic);
		else {
			allPic.add(null);
			this.allPic.add(tempPic);
			allPic.add(null);
			// These three slots are added whatever allPicCooked already holds, so the two lists
			// end equal in length only if they were equal before.
			allPicCooked.add(null);
			allPicCooked.add(null);
			allPicCooked.add(null);
		}
	}

	/**
	 * Compares native allocated bytes divided by 100000 with the Java maximum heap divided by
	 * 130000; both divisions are done on long before conversion to float. Example: 26,000,000
	 * bytes allocated gives 260 and a 33,554,432-byte maximum gives 258, so 260 >= 258 sets
	 * stopAddIs and shows the toast, and any lower reading clears the flag again.
	 */
	public void memoryCheck() {
		float heapSize = (Debug.getNativeHeapAllocatedSize() / 100000L);
		float maxMemory = (Runtime.getRuntime().maxMemory() / 130000L);
		Log.v("moto", " HeapSize " + heapSize);
		Log.e("moto","Max Memory "+maxMemory);
		if (heapSize >= maxMemory) {
			Log.i("moto", "its going to crash... ");
			stopAddIs = true;
			Toast.makeText(this.getContext(), "Max Limit", Toast.LENGTH_SHORT)
					.show();
		} else {
			stopAddIs = false;
		}
	}

	/* removes the most recently added picture, as recorded in the history */
	public void undoHandle() {
		// Rebuilt first so allPicArray refers to the current lists, including an allPic set
		// through setAllPic.
		buildArray();
		int indexNumber;
		// With an empty history nothing is removed, and control drops straight to the background
		// reset below.
		if (allPicHistory.size() > 0) {
			// The top history value picks the layer through allPicArray, whose first six slots
			// follow the history numbering, and that layer's last element is removed and the value
			// popped.
			indexNumber = allPicHistory.get(allPicHistory.size() - 1);

			// History values pushed by this class's add methods are 0 to 5, so this test passes
			// for all of them. The removal below uses remove(Object), which drops the first
			// element equal to the last one, meaning the last slot itself when that picture occurs
			// once; placeholder nulls from padding remain in the list.
			if (indexNumber >= 0) {
				/* remove the last item of that layer */
				allPicArray[indexNumber].remove(allPicArray[indexNumber]
						.get(allPicArray[indexNumber].size() - 1));
				allPicHistory.remove(allPicHistory.size() - 1); // remove last
																// index value
			}
			// allPicBack2 to allPicBack4's cooked twins lie six slots further on in allPicArray.
			if (indexNumber >= 2 && indexNumber <= 4) {
				// This call uses remove(int), so the cooked twin list loses its last slot whatever
				// that slot holds.
				allPicArray[indexNumber + 6].remove(allPicArray[indexNumber + 6].size() - 1);
			}
			// A dish's cooked twin (1) lies right above its raw picture (0): undo takes both, so
			// allPic and allPicCooked keep the same length and the next dish's pair lines up.
			if (indexNumber == 1) {
				// The recursive call pops the 0 entry and runs the background and memory steps
				// itself, so return keeps them from running twice.
				undoHandle();
				return;
			}
		}

		int numb = allPicHistory.size();
		// Once the history is empty, the view background is set to R.drawable.pink_wall, whether
		// or not this call removed anything.
		if (numb == 0) {
			this.setBackgroundResource(R.drawable.pink_wall);
			}
			// Re-evaluates stopAddIs, so the add limit lifts again if the new reading is below the
			// maximum.
			memoryCheck();
		}

	/**
	 * Releases every picture's bitmap, then empties every layer list and the history. Lists that
	 * appear twice in allPicArray are simply cleared twice.
	 */
	public void resetPictureQuene() {
		// Needed because the clearing loop below walks allPicArray, not the fields themselves.
		buildArray();
		/* for memory clearing */

		for (Picture aL : allPic) {
			if (aL != null) {
				aL.clearImg();
				}
			}
		for (Picture aL : allPicBack2) {
			if (aL != null) {
				aL.clearImg();
				}
			}
		for (Picture aL : allPicBack3) {
			if (aL != null) {
				aL.clearImg();
				}
			}
		for (Picture aL : allPicBack4) {
			if (aL != null) {
				aL.clearImg();
				}
			}
		for (Picture aL : allPicBack5) {
			if (aL != null) {
				aL.clearImg();
				}
			}
		for (Picture aL : allPicCooked) {
			if (aL != null) {
				aL.clearImg();
				}
			}
		for (Picture aL : allPicCooked2) {
			if (aL != null) {
				aL.clearImg();
				}
			}
		for (Picture aL : allPicCooked3) {
			if (aL != null) {
				aL.clearImg();
				}
			}
		for (Picture aL : allPicCooked4) {
			if (aL != null) {
				aL.clearImg();
				}
			}
		// allPicArray holds all nine layer lists, so every list ends empty, padding slots and
		// allPic's background included; the next add to any list starts from its empty case again.
		for (ArrayList aL : allPicArray) {
			aL.clear();
		}

		if (!allPicHistory.isEmpty()) {
			allPicHistory.clear();
			}
			memoryCheck();
		}

	/**
	 * Recycles the given bitmap, which must not be drawn afterwards, asks for a garbage
	 * collection, then rechecks the add limit; a null argument throws NullPointerException.
	 */
	public void clearBitmap(Bitmap bm) {
		bm.recycle();
		System.gc();
		memoryCheck();
	}

	/* method for drawing the image according the layers */
	@Override
	protected void onDraw(Canvas canvas) {
		// Each uncooked frame rearms firstDraw, so every switch into cooked mode runs the
		// first-draw pass once.
		if (!FoodMaker.isCooked) {
			firstDraw = true;
		}
		// Cooked mode draws the cooked lists and allPicBack5 only; raw coordinates are read only
		// by the first-draw pass, and the background is not drawn because allPicCooked keeps a
		// null in the background's slot.
		if (FoodMaker.isCooked) {
			/* first draw after cooking: cooked images take the raw images' positions */
			if (firstDraw) {
				// Cleared before drawing, so the pass runs once per switch even though the
				// invalidate calls below ask for more frames.
				firstDraw = false;
				// Each cooked picture is drawn only at the raw picture with its own index; a raw
				// index past the end of the cooked list has no cooked twin.
				if (!allPic.isEmpty() && allPic.size() > 0) {
					for (int i = 1; i < allPic.size(); i++) {
						if (!allPicCooked.isEmpty()) {
							for(int c=1;c<allPicCooked.size();c++){
							// When both loops run, tempCooked1 ends as the last element of
							// allPicCooked. Example: [null, null, null, A] leaves A, so the list
							// keeps drawing in later frames. A trailing null sets the field to
							// null and stops the list drawing, and if the loops never run, the
							// earlier value stays.
							tempCooked1 = allPicCooked.get(c);
							Picture tempPic = allPic.get(i);
							if (tempCooked1 != null && tempPic != null && c == i) {
								canvas.drawBitmap(tempCooked1.getImg(), tempPic.getCoordX(), 
										tempPic.getCoordY(), null);
									// The cooked picture takes the raw picture's coordinates here;
									// after this, cooked-mode drags move only the cooked picture.
									allPicCooked.get(i).setCoordX(tempPic.getCoordX());
									allPicCooked.get(i).setCoordY(tempPic.getCoordY());
									// Calling invalidate inside onDraw asks for another frame, and
									// that frame takes the else branch below because firstDraw is
									// now false.
									invalidate();
								}
							}
						}
					}
				}

				if (!allPicBack2.isEmpty() && allPicBack2.size() > 0) {
					for (int i = 1; i < allPicBack2.size(); i++) {
						if (!allPicCooked2.isEmpty()) {
							for(int c=1;c<allPicCooked2.size();c++){
							// Same index pairing for allPicBack2 and allPicCooked2, leaving
							// tempCooked2 set to allPicCooked2's last element.
							tempCooked2 = allPicCooked2.get(c);
							Picture tempPic = allPicBack2.get(i);
							if (tempCooked2 != null && tempPic != null && c == i) {
								canvas.drawBitmap(tempCooked2.getImg(),
										tempPic.getCoordX(), tempPic.getCoordY(), null);
										allPicCooked2.get(i).setCoordX(tempPic.getCoordX());
										allPicCooked2.get(i).setCoordY(tempPic.getCoordY());
										invalidate();
									}
								
								}
							}
						}
					}
				if (!allPicBack3.isEmpty() && allPicBack3.size() > 0) {
					for (int i = 1; i < allPicBack3.size(); i++) {
						if (!allPicCooked3.isEmpty()) {
							for(int c=1;c<allPicCooked3.size();c++){
							tempCooked3 = allPicCooked3.get(c);
							Picture tempPic = allPicBack3.get(i);
							if (tempCooked3 != null && tempPic != null && c == i) {
								canvas.drawBitmap(tempCooked3.getImg(),
										tempPic.getCoordX(), tempPic.getCoordY(), null);
										allPicCooked3.get(i).setCoordX(tempPic.getCoordX());
										allPicCooked3.get(i).setCoordY(tempPic.getCoordY());
										invalidate();
									}
								
								}
							}
						}
					}
				if (!allPicBack4.isEmpty() && allPicBack4.size() > 0) {
					for (int i = 1; i < allPicBack4.size(); i++) {
						if (!allPicCooked4.isEmpty()) {
							for(int c=1;c<allPicCooked4.size();c++){
							tempCooked4 = allPicCooked4.get(c);
							Picture tempPic = allPicBack4.get(i);
							if (tempCooked4 != null && tempPic != null && c == i) {
								canvas.drawBitmap(tempCooked4.getImg(),
										tempPic.getCoordX(), tempPic.getCoordY(), null);
										allPicCooked4.get(i).setCoordX(tempPic.getCoordX());
										allPicCooked4.get(i).setCoordY(tempPic.getCoordY());
										invalidate();
									}
								
								}
							}
						}
					}
				// allPicBack5 is drawn at its own positions after the paired layers, so it covers
				// them.
				if (!allPicBack5.isEmpty() && allPicBack5.size() > 0) {
					for (int i = 1; i < allPicBack5.size(); i++) {
						Picture tempPic = allPicBack5.get(i);
						if (allPicBack5 != null && tempPic != null) {
							canvas.drawBitmap(tempPic.getImg(),
									tempPic.getCoordX(), tempPic.getCoordY(),
									null);
							allPicBack5.get(i).setCoordX(tempPic.getCoordX());
							allPicBack5.get(i).setCoordY(tempPic.getCoordY());
							invalidate();
							}
					}
				}
					// The picture under the finger is drawn again so it appears above everything
					// drawn earlier in this frame.
					if (!allPicCooked.isEmpty() && allPicCooked.size() > 0) {
						for (int i = 1; i < allPicCooked.size(); i++) {
							Picture tempPic = allPicCooked.get(i);
							if (tempPic != null && selectedCooked1 == i) {
								canvas.drawBitmap(tempPic.getImg(),
										tempPic.getCoordX(), tempPic.getCoordY(), null);
								allPicCooked.get(i).setCoordX(tempPic.getCoordX());
								allPicCooked.get(i).setCoordY(tempPic.getCoordY());
								invalidate();
								}
						}
					}

					if (!allPicCooked2.isEmpty() && allPicCooked2.size() > 0) {
						for (int i = 1; i < allPicCooked2.size(); i++) {
							Picture tempPic = allPicCooked2.get(i);
							if (tempPic != null && selectedCooked2 == i) {
								canvas.drawBitmap(tempPic.getImg(),
										tempPic.getCoordX(), tempPic.getCoordY(), null);
								allPicCooked2.get(i).setCoordX(tempPic.getCoordX());
								allPicCooked2.get(i).setCoordY(tempPic.getCoordY());
								invalidate();
								}
						}
					}

					if (!allPicCooked3.isEmpty() && allPicCooked3.size() > 0) {
						for (int i = 1; i < allPicCooked3.size(); i++) {
							Picture tempPic = allPicCooked3.get(i);
							if (tempPic != null && selectedCooked3 == i) {
								canvas.drawBitmap(tempPic.getImg(),
										tempPic.getCoordX(), tempPic.getCoordY(), null);
								allPicCooked3.get(i).setCoordX(tempPic.getCoordX());
								allPicCooked3.get(i).setCoordY(tempPic.getCoordY());
								invalidate();
								}
						}
					}

					if (!allPicCooked4.isEmpty() && allPicCooked4.size() > 0) {
						for (int i = 1; i < allPicCooked4.size(); i++) {
							Picture tempPic = allPicCooked4.get(i);
							if (tempPic != null && selectedCooked4 == i) {
								canvas.drawBitmap(tempPic.getImg(),
										tempPic.getCoordX(), tempPic.getCoordY(), null);
								allPicCooked4.get(i).setCoordX(tempPic.getCoordX());
								allPicCooked4.get(i).setCoordY(tempPic.getCoordY());
								invalidate();
								}
						}
					}

					if (!allPicBack5.isEmpty() && allPicBack5.size() > 0) {
						for (int i = 1; i < allPicBack5.size(); i++) {
							Picture tempPic = allPicBack5.get(i);
							if (tempPic != null && selectedCooked5 == i) {
								canvas.drawBitmap(tempPic.getImg(),
										tempPic.getCoordX(), tempPic.getCoordY(), null);
								allPicBack5.get(i).setCoordX(tempPic.getCoordX());
								allPicBack5.get(i).setCoordY(tempPic.getCoordY());
								invalidate();
								}
						}
					}
				
			} else {
				// Later cooked frames draw each cooked list from index 1 in list order, and only
				// while that list's tempCooked field is non-null.
				if (!allPicCooked.isEmpty() && allPicCooked.size() > 0) {
					for (int i = 1; i < allPicCooked.size(); i++) {
						Picture tempPic = allPicCooked.get(i);
						if (tempCooked1 != null && tempPic != null) {
							canvas.drawBitmap(tempPic.getImg(),
									tempPic.getCoordX(), tempPic.getCoordY(), null);
							allPicCooked.get(i).setCoordX(tempPic.getCoordX());
							allPicCooked.get(i).setCoordY(tempPic.getCoordY());
							invalidate();
							}
					}
				}

				if (!allPicCooked2.isEmpty() && allPicCooked2.size() > 0) {
					for (int i = 1; i < allPicCooked2.size(); i++) {
						Picture tempPic = allPicCooked2.get(i);
						if (tempCooked2 != null && tempPic != null) {
							canvas.drawBitmap(tempPic.getImg(),
									tempPic.getCoordX(), tempPic.getCoordY(), null);
							allPicCooked2.get(i).setCoordX(tempPic.getCoordX());
							allPicCooked2.get(i).setCoordY(tempPic.getCoordY());
							invalidate();
							}
					}
				}

				if (!allPicCooked3.isEmpty() && allPicCooked3.size() > 0) {
					for (int i = 1; i < allPicCooked3.size(); i++) {
						Picture tempPic = allPicCooked3.get(i);
						if (tempCooked3 != null && tempPic != null) {
							canvas.drawBitmap(tempPic.getImg(),
									tempPic.getCoordX(), tempPic.getCoordY(), null);
							allPicCooked3.get(i).setCoordX(tempPic.getCoordX());
							allPicCooked3.get(i).setCoordY(tempPic.getCoordY());
							invalidate();
							}
					}
				}

				if (!allPicCooked4.isEmpty() && allPicCooked4.size() > 0) {
					for (int i = 1; i < allPicCooked4.size(); i++) {
						Picture tempPic = allPicCooked4.get(i);
						if (tempCooked4 != null && tempPic != null) {
							canvas.drawBitmap(tempPic.getImg(),
									tempPic.getCoordX(), tempPic.getCoordY(), null);
							allPicCooked4.get(i).setCoordX(tempPic.getCoordX());
							allPicCooked4.get(i).setCoordY(tempPic.getCoordY());
							invalidate();
							}
					}
				}
				// allPicBack5 comes last again, keeping it above the cooked layers.
				if (!allPicBack5.isEmpty() && allPicBack5.size() > 0) {
					for (int i = 1; i < allPicBack5.size(); i++) {
						Picture tempPic = allPicBack5.get(i);
						if (allPicBack5 != null && tempPic != null) {
							canvas.drawBitmap(tempPic.getImg(),
									tempPic.getCoordX(), tempPic.getCoordY(), null);
							allPicBack5.get(i).setCoordX(tempPic.getCoordX());
							allPicBack5.get(i).setCoordY(tempPic.getCoordY());
							invalidate();
							}
					}
				}

			}

			// These overlays run after either branch, so the picture being dragged ends above
			// every layer, allPicBack5 included.
			if (!allPicCooked.isEmpty() && allPicCooked.size() > 0) {
				for (int i = 1; i < allPicCooked.size(); i++) {
					Picture tempPic = allPicCooked.get(i);
					if (tempPic != null && selectedCooked1 == i) {
						canvas.drawBitmap(tempPic.getImg(),
								tempPic.getCoordX(), tempPic.getCoordY(), null);
						allPicCooked.get(i).setCoordX(tempPic.getCoordX());
						allPicCooked.get(i).setCoordY(tempPic.getCoordY());
						invalidate();
						}
				}
			}

			if (!allPicCooked2.isEmpty() && allPicCooked2.size() > 0) {
				for (int i = 1; i < allPicCooked2.size(); i++) {
					Picture tempPic = allPicCooked2.get(i);
					if (tempPic != null && selectedCooked2 == i) {
						canvas.drawBitmap(tempPic.getImg(),
								tempPic.getCoordX(), tempPic.getCoordY(), null);
						allPicCooked2.get(i).setCoordX(tempPic.getCoordX());
						allPicCooked2.get(i).setCoordY(tempPic.getCoordY());
						invalidate();
						}
				}
			}

			if (!allPicCooked3.isEmpty() && allPicCooked3.size() > 0) {
				for (int i = 1; i < allPicCooked3.size(); i++) {
					Picture tempPic = allPicCooked3.get(i);
					if (tempPic != null && selectedCooked3 == i) {
						canvas.drawBitmap(tempPic.getImg(),
								tempPic.getCoordX(), tempPic.getCoordY(), null);
						allPicCooked3.get(i).setCoordX(tempPic.getCoordX());
						allPicCooked3.get(i).setCoordY(tempPic.getCoordY());
						invalidate();
						}
				}
			}

			if (!allPicCooked4.isEmpty() && allPicCooked4.size() > 0) {
				for (int i = 1; i < allPicCooked4.size(); i++) {
					Picture tempPic = allPicCooked4.get(i);
					if (tempPic != null && selectedCooked4 == i) {
						canvas.drawBitmap(tempPic.getImg(),
								tempPic.getCoordX(), tempPic.getCoordY(), null);
						allPicCooked4.get(i).setCoordX(tempPic.getCoordX());
						allPicCooked4.get(i).setCoordY(tempPic.getCoordY());
						invalidate();
						}
				}
			}

			// selectedCooked5 marks an index in allPicBack5; only the cooked-mode touch search
			// sets it.
			if (!allPicBack5.isEmpty() && allPicBack5.size() > 0) {
				for (int i = 1; i < allPicBack5.size(); i++) {
					Picture tempPic = allPicBack5.get(i);
					if (tempPic != null && selectedCooked5 == i) {
						canvas.drawBitmap(tempPic.getImg(),
								tempPic.getCoordX(), tempPic.getCoordY(), null);
						allPicBack5.get(i).setCoordX(tempPic.getCoordX());
						allPicBack5.get(i).setCoordY(tempPic.getCoordY());
						invalidate();
						}
				}
			}

		}
		/* just for drawing stuff when its not cook at all */
		if (!FoodMaker.isCooked) {
			// Raw layers are drawn in a fixed order, allPic and then allPicBack2 to allPicBack5,
			// so a later list covers an earlier one, and within a list a higher index covers a
			// lower one.
			if (!allPic.isEmpty() && allPic.size() > 0) {
				for (int i = 1; i < allPic.size(); i++) {
					Picture tempPic = allPic.get(i);
					// When addBackground has filled slot 1, the background is drawn first, under
					// every other picture.
					if (tempPic != null) {
						canvas.drawBitmap(tempPic.getImg(),
								tempPic.getCoordX(), tempPic.getCoordY(), null);
						}
				}
			}

			if (!allPicBack2.isEmpty() && allPicBack2.size() > 0) {
				for (int i = 1; i < allPicBack2.size(); i++) {
					Picture tempPic = allPicBack2.get(i);
					if (tempPic != null) {
						canvas.drawBitmap(tempPic.getImg(),
								tempPic.getCoordX(), tempPic.getCoordY(), null);
						}
				}
			}

			if (!allPicBack3.isEmpty() && allPicBack3.size() > 0) {
				for (int i = 1; i < allPicBack3.size(); i++) {
					Picture tempPic = allPicBack3.get(i);
					if (tempPic != null) {
						canvas.drawBitmap(tempPic.getImg(),
								tempPic.getCoordX(), tempPic.getCoordY(), null);
						}
				}
			}

			if (!allPicBack4.isEmpty() && allPicBack4.size() > 0) {
				for (int i = 1; i < allPicBack4.size(); i++) {
					Picture tempPic = allPicBack4.get(i);
					if (tempPic != null) {
						canvas.drawBitmap(tempPic.getImg(),
								tempPic.getCoordX(), tempPic.getCoordY(), null);
						}
				}
			}

			if (!allPicBack5.isEmpty() && allPicBack5.size() > 0) {
				for (int i = 1; i < allPicBack5.size(); i++) {
					Picture tempPic = allPicBack5.get(i);
					if (tempPic != null) {
						canvas.drawBitmap(tempPic.getImg(),
								tempPic.getCoordX(), tempPic.getCoordY(), null);
						}
				}
			}

			// Second pass: only each raw list's selected picture is redrawn, so the one being
			// dragged stays visible above all other layers.
			if (!allPic.isEmpty() && allPic.size() > 0) {
				for (int i = 1; i < allPic.size(); i++) {
					Picture tempPic = allPic.get(i);
					if (tempPic != null && selected1 == i) {
						canvas.drawBitmap(tempPic.getImg(),
								tempPic.getCoordX(), tempPic.getCoordY(), null);
						if (allPicCooked.size() < 0) {
							allPicCooked.get(i).setCoordX(tempPic.getCoordX());
							allPicCooked.get(i).setCoordY(tempPic.getCoordY());
						}
						invalidate();
						}
				}
			}

			if (!allPicBack2.isEmpty() && allPicBack2.size() > 0) {
				for (int i = 1; i < allPicBack2.size(); i++) {
					Picture tempPic = allPicBack2.get(i);
					if (tempPic != null && selected2 == i) {
						canvas.drawBitmap(tempPic.getImg(),
								tempPic.getCoordX(), tempPic.getCoordY(), null);
						if (allPicCooked2.size() < 0) {
							allPicCooked2.get(i)
									.setCoordX(tempPic.getCoordX());
							allPicCooked2.get(i)
									.setCoordY(tempPic.getCoordY());
						}
						invalidate();
						}
				}
			}

			if (!allPicBack3.isEmpty() && allPicBack3.size() > 0) {
				for (int i = 1; i < allPicBack3.size(); i++) {
					Picture tempPic = allPicBack3.get(i);
					if (tempPic != null && selected3 == i) {
						canvas.drawBitmap(tempPic.getImg(),
								tempPic.getCoordX(), tempPic.getCoordY(), null);
						if (allPicCooked3.size() < 0) {
							allPicCooked3.get(i)
									.setCoordX(tempPic.getCoordX());
							allPicCooked3.get(i)
									.setCoordY(tempPic.getCoordY());
						}
						invalidate();
						}
				}
			}

			if (!allPicBack4.isEmpty() && allPicBack4.size() > 0) {
				for (int i = 1; i < allPicBack4.size(); i++) {
					Picture tempPic = allPicBack4.get(i);
					if (tempPic != null && selected4 == i) {
						canvas.drawBitmap(tempPic.getImg(),
								tempPic.getCoordX(), tempPic.getCoordY(), null);
						if (allPicCooked4.size() < 0) {
							allPicCooked4.get(i)
									.setCoordX(tempPic.getCoordX());
							allPicCooked4.get(i)
									.setCoordY(tempPic.getCoordY());
						}
						invalidate();
						}
				}
			}

			if (!allPicBack5.isEmpty() && allPicBack5.size() > 0) {
				for (int i = 1; i < allPicBack5.size(); i++) {
					Picture tempPic = allPicBack5.get(i);
					if (tempPic != null && selected5 == i) {
						canvas.drawBitmap(tempPic.getImg(),
								tempPic.getCoordX(), tempPic.getCoordY(), null);
						allPicBack5.get(i).setCoordX(tempPic.getCoordX());
						allPicBack5.get(i).setCoordY(tempPic.getCoordY());
						invalidate();
						}
				}
			}

		}
	}

	/**
	 * Handles a one-finger drag: ACTION_DOWN picks a picture, ACTION_MOVE shifts it, and ACTION_UP
	 * clears the markers. getAction is compared unmasked, so a second finger's pointer-down and
	 * pointer-up events match no case, and getX and getY always read the first pointer.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// get the current x,y position of event
		x = event.getX();
		y = event.getY();
		x2 = event.getX();
		y2 = event.getY();
		x3 = event.getX();
		y3 = event.getY();
		x4 = event.getX();
		y4 = event.getY();
		x5 = event.getX();
		y5 = event.getY();
		x1 = event.getX();
		y1 = event.getY();
		xCooked2 = event.getX();
		yCooked2 = event.getY();
		xCooked3 = event.getX();
		yCooked3 = event.getY();
		xCooked4 = event.getX();
		yCooked4 = event.getY();
		switch (event.getAction()) {
		// when press
		case MotionEvent.ACTION_DOWN:

			// Every drag index is cleared first, so a press that hits nothing leaves no picture to
			// move.
			moveID = -1;
			moveID1 = -1;
			moveID2 = -1;
			moveID3 = -1;
			moveID4 = -1;
			moveID5 = -1;
			moveIDCooked2 = -1;
			moveIDCooked3 = -1;
			moveIDCooked4 = -1;
			// search for the touched iCon
			if (!FoodMaker.isCooked) {
				// The search runs from the highest index down, so among overlapping pictures the
				// one drawn last is found first, and break ends the search.
				for (int i = allPic.size() - 1; i >= 3; i--) {
					Picture tempPic = allPic.get(i);
					if (tempPic != null) {
						// get the width and height of each iCon
						int width = tempPic.getWidth();
						int height = tempPic.getHeight();
						// get the current x,y postion of each iCon
						int coordX = tempPic.getCoordX();
						int coordY = tempPic.getCoordY();

						// check inside the boundary of iCon or not
						if (x > coordX && x < (coordX + width) && y > coordY
								&& y < (coordY + height)) {
							// The bounds test above is strict, so a touch exactly on an edge
							// misses. Example: a picture at (100, 200) sized 80 by 60 is hit at
							// (150, 230), since 100 < 150 < 180 and 200 < 230 < 260.
							startX = x;
							startY = y;
							moveID = i;
							selected1 = i;
							moveID1 = -1;
							moveID2 = -1;
							moveID3 = -1;
							moveID4 = -1;
							moveID5 = -1;
							moveIDCooked2 = -1;
							moveIDCooked3 = -1;
							moveIDCooked4 = -1;
							break;
						}
					}
				}

				// The back layers are searched after allPic, in draw order, each down to index 1.
				// A hit in a later list clears the earlier list's drag index, so the layer drawn
				// on top wins; a touch over allPic[3] and allPicBack2[5] ends with moveID2 at 5
				// and moveID at -1.
				for (int i = allPicBack2.size() - 1; i >= 1; i--) {
					Picture tempPic = allPicBack2.get(i);
					if (tempPic != null) {
						// get the width and height of each iCon
						int width = tempPic.getWidth();
						int height = tempPic.getHeight();
						// get the current x,y postion of each iCon
						int coordX = tempPic.getCoordX();
						int coordY = tempPic.getCoordY();

						// check inside the boundary of iCon or not
						if (x2 > coordX && x2 < (coordX + width) && y2 > coordY
								&& y2 < (coordY + height)) {
							startX2 = x2;
							startY2 = y2;
							moveID2 = i;
							selected2 = i;
							moveID = -1;
							moveID1 = -1;
							moveID3 = -1;
							moveID4 = -1;
							moveID5 = -1;
							moveIDCooked2 = -1;
							moveIDCooked3 = -1;
							moveIDCooked4 = -1;
							break;
						}
					}
				}
				for (int i = allPicBack3.size() - 1; i >= 1; i--) {
					Picture tempPic = allPicBack3.get(i);
					if (tempPic != null) {
						// get the width and height of each iCon
						int width = tempPic.getWidth();
						int height = tempPic.getHeight();
						// get the current x,y postion of each iCon
						int coordX = tempPic.getCoordX();
						int coordY = tempPic.getCoordY();

						// check inside the boundary of iCon or not
						if (x3 > coordX && x3 < (coordX + width) && y3 > coordY
								&& y3 < (coordY + height)) {
							startX3 = x3;
							startY3 = y3;
							moveID3 = i;
							selected3 = i;
							moveID = -1;
							moveID1 = -1;
							moveID2 = -1;
							moveID4 = -1;
							moveID5 = -1;
							moveIDCooked2 = -1;
							moveIDCooked3 = -1;
							moveIDCooked4 = -1;
							break;
						}
					}
				}
				for (int i = allPicBack4.size() - 1; i >= 1; i--) {
					Picture tempPic = allPicBack4.get(i);
					if (tempPic != null) {
						// get the width and height of each iCon
						int width = tempPic.getWidth();
						int height = tempPic.getHeight();
						// get the current x,y postion of each iCon
						int coordX = tempPic.getCoordX();
						int coordY = tempPic.getCoordY();

						// check inside the boundary of iCon or not
						if (x4 > coordX && x4 < (coordX + width) && y4 > coordY
								&& y4 < (coordY + height)) {
							startX4 = x4;
							startY4 = y4;
							moveID4 = i;
							selected4 = i;
							moveID = -1;
							moveID1 = -1;
							moveID2 = -1;
							moveID3 = -1;
							moveID5 = -1;
							moveIDCooked2 = -1;
							moveIDCooked3 = -1;
							moveIDCooked4 = -1;
							break;
						}
					}
				}
			}
			// In cooked mode only the cooked lists and allPicBack5 can be picked, searched in the
			// order onDraw draws them, so again the last hit wins.
			if (FoodMaker.isCooked) {

				// Slot 1 of allPicCooked is a null placeholder when addBackground has run, and the
				// null check skips it.
				for (int i = allPicCooked.size() - 1; i >= 1; i--) {
					Picture tempPic = allPicCooked.get(i);
					if (tempPic != null) {
						// get the width and height of each iCon
						int width = tempPic.getWidth();
						int height = tempPic.getHeight();
						// get the current x,y postion of each iCon
						int coordX = tempPic.getCoordX();
						int coordY = tempPic.getCoordY();

						// check inside the boundary of iCon or not
						if (x1 > coordX && x1 < (coordX + width) && y1 > coordY
								&& y1 < (coordY + height)) {
							startX1 = x1;
							startY1 = y1;
							moveID1 = i;
							selectedCooked1 = i;
							moveID = -1;
							moveID2 = -1;
							moveID3 = -1;
							moveID4 = -1;
							moveID5 = -1;
							moveIDCooked2 = -1;
							moveIDCooked3 = -1;
							moveIDCooked4 = -1;
							break;
						}
					}
				}
				for (int i = allPicCooked2.size() - 1; i >= 1; i--) {
					Picture tempPic = allPicCooked2.get(i);
					if (tempPic != null) {
						// get the width and height of each iCon
						int width = tempPic.getWidth();
						int height = tempPic.getHeight();
						// get the current x,y postion of each iCon
						int coordX = tempPic.getCoordX();
						int coordY = tempPic.getCoordY();

						// check inside the boundary of iCon or not
						if (xCooked2 > coordX && xCooked2 < (coordX + width)
								&& yCooked2 > coordY
								&& yCooked2 < (coordY + height)) {
							startXCooked2 = xCooked2;
							startYCooked2 = yCooked2;
							moveIDCooked2 = i;
							selectedCooked2 = i;
							moveID = -1;
							moveID1 = -1;
							moveID3 = -1;
							moveID4 = -1;
							moveID5 = -1;
							moveID2 = -1;
							moveIDCooked3 = -1;
							moveIDCooked4 = -1;
							break;
						}
					}
				}
				for (int i = allPicCooked3.size() - 1; i >= 1; i--) {
					Picture tempPic = allPicCooked3.get(i);
					if (tempPic != null) {
						// get the width and height of each iCon
						int width = tempPic.getWidth();
						int height = tempPic.getHeight();
						// get the current x,y postion of each iCon
						int coordX = tempPic.getCoordX();
						int coordY = tempPic.getCoordY();

						// check inside the boundary of iCon or not
						if (xCooked3 > coordX && xCooked3 < (coordX + width)
								&& yCooked3 > coordY
								&& yCooked3 < (coordY + height)) {
							startXCooked3 = xCooked3;
							startYCooked3 = yCooked3;
							moveIDCooked3 = i;
							selectedCooked3 = i;
							moveID = -1;
							moveID1 = -1;
							moveID2 = -1;
							moveID4 = -1;
							moveID5 = -1;
							moveIDCooked2 = -1;
							moveID3 = -1;
							moveIDCooked4 = -1;
							break;
						}
					}
				}
				for (int i = allPicCooked4.size() - 1; i >= 1; i--) {
					Picture tempPic = allPicCooked4.get(i);
					if (tempPic != null) {
						// get the width and height of each iCon
						int width = tempPic.getWidth();
						int height = tempPic.getHeight();
						// get the current x,y postion of each iCon
						int coordX = tempPic.getCoordX();
						int coordY = tempPic.getCoordY();

						// check inside the boundary of iCon or not
						if (xCooked4 > coordX && xCooked4 < (coordX + width)
								&& yCooked4 > coordY
								&& yCooked4 < (coordY + height)) {
							startXCooked4 = xCooked4;
							startYCooked4 = yCooked4;
							moveIDCooked4 = i;
							selectedCooked4 = i;
							moveID = -1;
							moveID1 = -1;
							moveID2 = -1;
							moveID3 = -1;
							moveID5 = -1;
							moveIDCooked2 = -1;
							moveIDCooked3 = -1;
							moveID4 = -1;
							break;
						}
					}
				}

				// allPicBack5 is searched last, matching its place on top in the cooked draw
				// order.
				for (int i = allPicBack5.size() - 1; i >= 1; i--) {
					Picture tempPic = allPicBack5.get(i);
					if (tempPic != null) {
						// get the width and height of each iCon
						int width = tempPic.getWidth();
						int height = tempPic.getHeight();
						// get the current x,y postion of each iCon
						int coordX = tempPic.getCoordX();
						int coordY = tempPic.getCoordY();

						// check inside the boundary of iCon or not
						if (x5 > coordX && x5 < (coordX + width) && y5 > coordY
								&& y5 < (coordY + height)) {
							startX5 = x5;
							startY5 = y5;
							moveID5 = i;
							selectedCooked5 = i;
							moveID = -1;
							moveID1 = -1;
							moveID2 = -1;
							moveID3 = -1;
							moveID4 = -1;
							moveIDCooked2 = -1;
							moveIDCooked3 = -1;
							moveIDCooked4 = -1;
							break;
						}
					}
				}
			}
			break;

		// when free
		case MotionEvent.ACTION_UP:
			// no iCon is selected
			selected1 = -1;
			// Only the overlay markers are cleared; the drag indices keep their values until the
			// next ACTION_DOWN resets them.
			selected2 = -1;
			selected3 = -1;
			selected4 = -1;
			selected5 = -1;
			selectedCooked1 = -1;
			selectedCooked2 = -1;
			selectedCooked3 = -1;
			selectedCooked4 = -1;
			selectedCooked5 = -1;
			break;
		// when drag
		case MotionEvent.ACTION_MOVE:

			// Each hit on ACTION_DOWN clears every other drag index, so at most one of the blocks
			// below moves anything, and index 0 is never moved because of the > 0 test.
			if (!FoodMaker.isCooked) {
				if (moveID > 0) {
					// The step is the finger's travel since the last accepted step, truncated
					// toward zero. Example: startX 100.0 and x 100.7 give moveX 0; the step is
					// accepted and startX becomes 100.7, so the fraction is lost.
					int moveX = (int) (x - startX);
					int moveY = (int) (y - startY);
					// get the current iCon's postion
					int picStartX = allPic.get(moveID).getCoordX();
					int picStartY = allPic.get(moveID).getCoordY();
					int picWidth = allPic.get(moveID).getWidth();
					int picHeight = allPic.get(moveID).getHeight();
					// The whole picture must stay strictly inside the display. Example: on a
					// 720-wide display, a picture at x 600 that is 100 wide accepts a step of 19
					// but not 20, since 600 + 20 + 100 = 720 is not below 720.
					if (((picStartX + moveX) + picWidth) < screenWidth
							&& ((picStartY + moveY) + picHeight) < screenHeight) {
						if ((picStartX + moveX) > 0 && (picStartY + moveY) > 0) {
							// The start point moves only on an accepted step, so a rejected drag
							// keeps measuring from the last accepted point, and the picture
							// follows again once the finger comes back within range.
							startX = x;
							startY = y;

							allPic.get(moveID).setCoordX(picStartX + moveX);
							allPic.get(moveID).setCoordY(picStartY + moveY);
							invalidate();
						}
					}
				}
				// The back layers use the same bounded step, each with its own start point.
				if (moveID2 > 0) {
					int moveX = (int) (x2 - startX2);
					int moveY = (int) (y2 - startY2);
					// get the current iCon's postion
					int picStartX = allPicBack2.get(moveID2).getCoordX();
					int picStartY = allPicBack2.get(moveID2).getCoordY();
					int picWidth = allPicBack2.get(moveID2).getWidth();
					int picHeight = allPicBack2.get(moveID2).getHeight();
					if (((picStartX + moveX) + picWidth) < screenWidth
							&& ((picStartY + moveY) + picHeight) < screenHeight) {
						if ((picStartX + moveX) > 0 && (picStartY + moveY) > 0) {
							startX2 = x2;
							startY2 = y2;

							allPicBack2.get(moveID2).setCoordX(
									picStartX + moveX);
							allPicBack2.get(moveID2).setCoordY(
									picStartY + moveY);
							invalidate();
						}
					}
				}
				if (moveID3 > 0) {
					int moveX = (int) (x3 - startX3);
					int moveY = (int) (y3 - startY3);
					// get the current iCon's postion
					int picStartX = allPicBack3.get(moveID3).getCoordX();
					int picStartY = allPicBack3.get(moveID3).getCoordY();
					int picWidth = allPicBack3.get(moveID3).getWidth();
					int picHeight = allPicBack3.get(moveID3).getHeight();
					if (((picStartX + moveX) + picWidth) < screenWidth
							&& ((picStartY + moveY) + picHeight) < screenHeight) {
						if ((picStartX + moveX) > 0 && (picStartY + moveY) > 0) {
							startX3 = x3;
							startY3 = y3;

							allPicBack3.get(moveID3).setCoordX(
									picStartX + moveX);
							allPicBack3.get(moveID3).setCoordY(
									picStartY + moveY);
							invalidate();
						}
					}
				}
				if (moveID4 > 0) {
					int moveX = (int) (x4 - startX4);
					int moveY = (int) (y4 - startY4);
					// get the current iCon's postion
					int picStartX = allPicBack4.get(moveID4).getCoordX();
					int picStartY = allPicBack4.get(moveID4).getCoordY();
					int picWidth = allPicBack4.get(moveID4).getWidth();
					int picHeight = allPicBack4.get(moveID4).getHeight();
					if (((picStartX + moveX) + picWidth) < screenWidth
							&& ((picStartY + moveY) + picHeight) < screenHeight) {
						if ((picStartX + moveX) > 0 && (picStartY + moveY) > 0) {
							startX4 = x4;
							startY4 = y4;

							allPicBack4.get(moveID4).setCoordX(
									picStartX + moveX);
							allPicBack4.get(moveID4).setCoordY(
									picStartY + moveY);
							invalidate();
						}
					}
				}
			}
			// Cooked mode moves cooked pictures and allPicBack5 within the same bounds; after the
			// first cooked frame, a cooked picture's position no longer depends on its raw twin.
			if (FoodMaker.isCooked) {

				if (moveID1 > 0) {
					int moveX = (int) (x1 - startX1);
					int moveY = (int) (y1 - startY1);
					// get the current iCon's postion
					int picStartX = allPicCooked.get(moveID1)
							.getCoordX();
					int picStartY = allPicCooked.get(moveID1)
							.getCoordY();
					int picWidth = allPicCooked.get(moveID1).getWidth();
					int picHeight = allPicCooked.get(moveID1).getHeight();
					if (((picStartX + moveX) + picWidth) < screenWidth
							&& ((picStartY + moveY) + picHeight) < screenHeight) {
						if ((picStartX + moveX) > 0 && (picStartY + moveY) > 0) {
							startX1 = x1;
							startY1 = y1;

							allPicCooked.get(moveID1)
									.setCoordX(picStartX + moveX);
							allPicCooked.get(moveID1)
									.setCoordY(picStartY + moveY);
							invalidate();
						}
					}
				}
				if (moveIDCooked2 > 0) {
					int moveX = (int) (xCooked2 - startXCooked2);
					int moveY = (int) (yCooked2 - startYCooked2);
					// get the current iCon's postion
					int picStartX = allPicCooked2.get(moveIDCooked2)
							.getCoordX();
					int picStartY = allPicCooked2.get(moveIDCooked2)
							.getCoordY();
					int picWidth = allPicCooked2.get(moveIDCooked2).getWidth();
					int picHeight = allPicCooked2.get(moveIDCooked2).getHeight();
					if (((picStartX + moveX) + picWidth) < screenWidth
							&& ((picStartY + moveY) + picHeight) < screenHeight) {
						if ((picStartX + moveX) > 0 && (picStartY + moveY) > 0) {
							startXCooked2 = xCooked2;
							startYCooked2 = yCooked2;

							allPicCooked2.get(moveIDCooked2).setCoordX(picStartX
									+ moveX);
							allPicCooked2.get(moveIDCooked2).setCoordY(picStartY
									+ moveY);
							invalidate();
						}
					}
				}
				if (moveIDCooked3 > 0) {
					int moveX = (int) (xCooked3 - startXCooked3);
					int moveY = (int) (yCooked3 - startYCooked3);
					// get the current iCon's postion
					int picStartX = allPicCooked3.get(moveIDCooked3).getCoordX();
					int picStartY = allPicCooked3.get(moveIDCooked3)
							.getCoordY();
					int picWidth = allPicCooked3.get(moveIDCooked3).getWidth();
					int picHeight = allPicCooked3.get(moveIDCooked3).getHeight();
					if (((picStartX + moveX) + picWidth) < screenWidth
							&& ((picStartY + moveY) + picHeight) < screenHeight) {
						if ((picStartX + moveX) > 0 && (picStartY + moveY) > 0) {
							startXCooked3 = xCooked3;
							startYCooked3 = yCooked3;

							allPicCooked3.get(moveIDCooked3).setCoordX(picStartX
									+ moveX);
							allPicCooked3.get(moveIDCooked3).setCoordY(picStartY
									+ moveY);
							invalidate();
						}
					}
				}
				if (moveIDCooked4 > 0) {
					int moveX = (int) (xCooked4 - startXCooked4);
					int moveY = (int) (yCooked4 - startYCooked4);
					// get the current iCon's postion
					int picStartX = allPicCooked4.get(moveIDCooked4).getCoordX();
					int picStartY = allPicCooked4.get(moveIDCooked4)
							.getCoordY();
					int picWidth = allPicCooked4.get(moveIDCooked4).getWidth();
					int picHeight = allPicCooked4.get(moveIDCooked4).getHeight();
					if (((picStartX + moveX) + picWidth) < screenWidth
							&& ((picStartY + moveY) + picHeight) < screenHeight) {
						if ((picStartX + moveX) > 0 && (picStartY + moveY) > 0) {
							startXCooked4 = xCooked4;
							startYCooked4 = yCooked4;

							allPicCooked4.get(moveIDCooked4).setCoordX(picStartX
									+ moveX);
							allPicCooked4.get(moveIDCooked4).setCoordY(picStartY
									+ moveY);
							invalidate();
						}
					}
				}
				// allPicBack5 moves only in cooked mode, because only the cooked-mode search sets
				// moveID5.
				if (moveID5 > 0) {
					int moveX = (int) (x5 - startX5);
					int moveY = (int) (y5 - startY5);
					// get the current iCon's postion
					int picStartX = allPicBack5.get(moveID5).getCoordX();
					int picStartY = allPicBack5.get(moveID5).getCoordY();
					int picWidth = allPicBack5.get(moveID5).getWidth();
					int picHeight = allPicBack5.get(moveID5).getHeight();
				if (((picStartX + moveX) + picWidth) < screenWidth
						&& ((picStartY + moveY) + picHeight) < screenHeight) {
					if ((picStartX + moveX) > 0 && (picStartY + moveY) > 0) {
							startX5 = x5;
							startY5 = y5;

							allPicBack5.get(moveID5).setCoordX(
									picStartX + moveX);
							allPicBack5.get(moveID5).setCoordY(
									picStartY + moveY);
							invalidate();
						}
					}
				}
			}

			break;
		default:
			break;
		}		
		// Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
		// coming to this view.
		return true;
	}

	/**
	 * Indices 0 to 5 must stay in this order because allPicHistory values index them. Entries 6 to
	 * 10 are reached by the clearing loop, and 8 to 10, the cooked twins of 2 to 4, by undo.
	 */
	public static void buildArray() {
		// A new array is built on each call, so it refers to whatever lists the static fields hold
		// at that moment.
		allPicArray = new ArrayList[] {allPic,allPicCooked,allPicBack2,allPicBack3 ,allPicBack4,
				allPicBack5,allPicBack5,allPicCooked,allPicCooked2,allPicCooked3,allPicCooked4};
	}

	/**
	 * Replaces the list for every instance, since the field is static; allPicArray keeps the old
	 * list until buildArray runs again. The new list's layout, such as what sits in slot 1 and its
	 * length compared with allPicCooked, then governs drawing, dragging and index pairing.
	 */
	public void setAllPic(ArrayList<Picture> allPic) {
		DrawPicture.allPic = allPic;
	}

}
