/*
 * Runs the screen where the player builds a nachos picture from items in five categories, then
 * moves on to a cooking page. Category buttons on a two-page ViewFlipper open a grid in
 * materialSelector, which makeTable and createImageView build. Tapping a grid cell looks up
 * drawable ids from the category name and index and passes them to the DrawPicture canvas, which
 * holds the placed pictures. The last item placed is kept in mirror, mirror2 and mirrorName so the
 * mirror button can add it again. The first press of next flips to the second page and starts the
 * oven animation; the second press saves the canvas group and opens FoodHandler.
 */
package com.game.nachosmaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.chartboost.sdk.ChartBoost;
import com.game.nachosmaker.data.DataRepository;
import com.game.nachosmaker.ui.DrawPicture;
import com.game.nachosmaker.ui.Picture;
import com.game.nachosmaker.ui.StorePicture;
import com.torlarix.android.nachos.R;

import java.util.ArrayList;

public class FoodMaker extends Activity {

	/**
	 * True until onResume has opened the dish grid once; the restore path in onCreate sets it
	 * false, so a rebuilt screen does not reopen the grid.
	 */
	private boolean first = true;
	private ScrollView materialSelector;
	private RelativeLayout relativeLayout;
	private ImageButton backButton;
	private ImageButton nextButton;
	private ImageButton resetButton;
	private ImageButton undoButton;

	private ProgressDialog dialog;
	private DrawPicture canvas;
	private ImageButton mirrorButton;
	/**
	 * Drawable id of the raw image of the last item placed, with mirror2 as its cooked image; 0
	 * means no item has been placed, and the mirror button then does nothing.
	 */
	private int mirror = 0;
	private int mirror2 = 0;
	// The category of the mirrored item, which the mirror button adds it back to.
	private String mirrorName;
	private DataRepository dataRepo;
	public static int backgroundID;

	private ViewFlipper flipper;
	/**
	 * True while the first page of category buttons shows; false on the second page, where the
	 * oven is. It decides what the next and back buttons do, and it is saved in the bundle.
	 */
	private boolean isFlipperOnGroupOne = true;
	public static boolean userHasDeleted;
	/**
	 * 0 means no ad has been shown yet. The first oven tap sets it to 1, and premium sets it to
	 * 100, so in both cases the oven tap skips the ad.
	 */
	public static int sawAd;
	public static boolean isCooked;
	private ImageView ovenImage;
	private AnimationDrawable ovenAnimation;
	private boolean ovenImageIsshowing;
	/**
	 * Screen height in pixels, used only to pick the category button height and passed on to
	 * FoodHandler.
	 */
	private int canvasHeight;
	private String chooseName;
	private boolean sawIt;
	private boolean sawItS;
	private AudioManager audio;
	private int postAchievements;
	private boolean hasPremium = false; 

	/**
	 * Receive the repository's nine picture groups in getPictureGroup.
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
	int label = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
		View view = inflater.inflate(R.layout.main, null);
		setContentView(view);
		
		// The stored purchase flag unlocks premium items. Setting sawAd to 100 keeps the oven tap
		// from ever showing an ad.
		hasPremium = this.getSharedPreferences("removeads", Context.MODE_PRIVATE).getBoolean("removeads", false);
		if  (hasPremium){
			sawAd = 100;
		}

		isCooked = false;

		relativeLayout = (RelativeLayout) findViewById(R.id.mainad);

		// The application object must be a DataRepository, or this cast throws ClassCastException.
		dataRepo = (DataRepository) getApplicationContext();

		nextButton = (ImageButton) findViewById(R.id.button5);
		backButton = (ImageButton) findViewById(R.id.button1);
		resetButton = (ImageButton) findViewById(R.id.button2);
		mirrorButton = (ImageButton) findViewById(R.id.button3);
		undoButton = (ImageButton) findViewById(R.id.button4);

		flipper = (ViewFlipper) findViewById(R.id.flipper);

		canvas = (DrawPicture) findViewById(R.id.canvas);
		materialSelector = (ScrollView) findViewById(R.id.materialSelector);
		materialSelector.setScrollbarFadingEnabled(true);
		materialSelector.setFillViewport(true);
		ovenImage = (ImageView) findViewById(R.id.imageView1);
		ovenImage.setVisibility(ImageView.INVISIBLE);
		canvas.setBackgroundResource(R.drawable.pink_wall);
		audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);

		if (savedInstanceState != null) {
			// Get the screens height
			Context context = getApplicationContext();
			canvasHeight = context.getResources().getDisplayMetrics().heightPixels;

			canvas.setBackgroundResource(R.drawable.pink_wall);

			// Pulls the repository's shared picture lists, then redraws the canvas with what it
			// already holds.
			getPictureGroup();
			canvas.invalidate();

			isFlipperOnGroupOne = savedInstanceState.getBoolean(
					"isFlipperOnGroupOne", true);
			mirror = savedInstanceState.getInt("mirror");
			// Replaces the display height read above with the saved value, so button sizing stays
			// the same across a rebuild.
			canvasHeight = savedInstanceState.getInt("canvasHeight");

			// A non-zero saved id means an item had been placed, so its full drawable goes back on
			// the mirror button.
			if (mirror != 0) {
				mirrorButton.setScaleType(ImageView.ScaleType.MATRIX);
				mirrorButton.setImageResource(mirror);
			}
			first = false;

			resumeSound();

		} else {
			// screen height passed in by the launching activity
			canvasHeight = getIntent().getIntExtra("canvasHeight", -1);
			first = true;
		}

		materialSelector.setVisibility(ScrollView.INVISIBLE);
		materialSelector.removeAllViews();

		// Each category button's tag is a material constant, and its toString is the enum name, so
		// chooseName matches the strings that the grid item listener compares against.
		final OnClickListener listener = new OnClickListener() {

			public void onClick(View v) {
				
				dataRepo.playTone("select_category");

				// tapping the open category again hides the selector
				if (v.getTag().toString().equals(chooseName)
						&& materialSelector.getVisibility() == ScrollView.VISIBLE) {
					materialSelector.setVisibility(ScrollView.INVISIBLE);
					materialSelector.removeAllViews();
				} else {
					materialSelector.setVisibility(ScrollView.VISIBLE);
					materialSelector.removeAllViews();

					chooseName = v.getTag().toString();

					Log.i("moto", "Name of Menu Item " + chooseName);

					makeTable(v.getTag());
				}
			}
		};

		// set up the views and menu layout
		LinearLayout layout1 = new LinearLayout(this);
		LinearLayout layout2 = new LinearLayout(this);
		LayoutParams lp0;

		// Button height depends on screen height. Above 1005 it is 120 px (for example, 1280 gives
		// 120), exactly 1004 gives 100, and anything else wraps content, including 1005 and the -1
		// default.
		if (canvasHeight > 1005) {
			lp0 = new LayoutParams(LayoutParams.WRAP_CONTENT, 120, 1);

		} else if (canvasHeight == 1004) {

			lp0 = new LayoutParams(LayoutParams.WRAP_CONTENT, 100, 1);

		} else {
			lp0 = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, 1);

		}

		material[] mats = material.values();
		for (int i = 0; i < mats.length; i++) {

			ImageButton btn = new ImageButton(this);

			// Looks up the button image by name, such as dish plus button for the first constant.
			// getIdentifier returns 0 if no such drawable exists, and that clears the background.
			int resID = getResources().getIdentifier(
					"com.torlarix.android.nachos:drawable/"
							+ mats[i].toString() + "button", null, null);
			btn.setBackgroundResource(resID);
			btn.setTag(mats[i]);
			btn.setOnClickListener(listener);

			// add to layout one or two
			if (i <= 3) {
				layout1.addView(btn, lp0);

			} else {
				layout2.addView(btn, lp0);
			}
		}

		flipper.addView(layout1);
		flipper.addView(layout2);
		flipper.setInAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.slide_in_left));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.slide_out_right));

		if (isFlipperOnGroupOne == false) {
			flipper.showNext();
			// A rebuilt oven page stays cooked and holds the oven animation that next stops.
			isCooked = true;
			ovenImage.setBackgroundResource(R.anim.ovenanime);
			ovenAnimation = (AnimationDrawable) ovenImage.getBackground();
		}

		nextButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View arg0) {
				
				dataRepo.playTone("button_press");

				if (isFlipperOnGroupOne == false) { 

					// Stops the animation and clears each frame's callback so the frames no longer
					// point back at the view. ovenImage is then nulled, and onStart looks it up
					// again.
					ovenAnimation.stop();

					int count = ovenAnimation.getNumberOfFrames();
					for (int i = 0; i < count; i++) {

						Drawable frame = ovenAnimation.getFrame(i);
						frame.setCallback(null);
					}
					ovenImageIsshowing = false;
					ovenImage = null;

					// Saves the canvas group before FoodHandler starts, so the next screen can
					// read it.
					canvas.savePictureGroup();

					Intent myIntent = new Intent(FoodMaker.this,
							FoodHandler.class);
					myIntent.putExtra("canvasHeight", canvasHeight);
					myIntent.putExtra("from", "maker");

					startActivity(myIntent);
				} else {
					flipper.showNext();

					isFlipperOnGroupOne = false;

					int resID = getResources().getIdentifier(
							"com.torlarix.android.nachos:anim/ovenanime",
							null, null);

					// getIdentifier returns 0 when the animation is missing; the oven is then
					// skipped, but isCooked is still set.
					if (resID > 0) {

						ovenImage.setBackgroundResource(resID);
						ovenImage.setVisibility(ImageView.VISIBLE);
						ovenAnimation = (AnimationDrawable) ovenImage
								.getBackground();
						ovenAnimation.start();
						ovenImageIsshowing = true;
					}
					isCooked = true;

				}
			}
		});

		// Tapping the oven hides it. Only the first tap while sawAd is 0 loads an interstitial.
		ovenImage.setOnClickListener(new ImageView.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ovenImage.setVisibility(ImageView.INVISIBLE);
				ovenImage.setVisibility(View.GONE);
				ovenImageIsshowing = false;

				if (sawAd == 0) {
					showChartBoost();
					sawAd = 1;
				}
			}
		});

		// adds the last chosen item to the canvas again
		mirrorButton.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View arg0) {

				
				dataRepo.playTone("short_tick");

				// A static flag on DrawPicture; while it is true, no picture is added.
				if (DrawPicture.stopAddIs == false)
				{

					boolean draw = false;
					// Both ids must be non-zero. Veg items store -1 as their cooked id, which is
					// non-zero, so they still pass.
					if (mirror != 0 && mirror2 != 0)
						draw = true;

					if (draw == true) {

						// mirrorName holds the enum constant's name, so these strings must match
						// the names in material exactly.
						if (mirrorName.equals("dish")) {

							canvas.addPicture2(mirror, mirror2);
							canvas.invalidate();

						} else if (mirrorName.equals("icecream")) {

							canvas.addPictureBack2(mirror, mirror2);
							canvas.invalidate();

						} else if (mirrorName.equals("skrups")) {
							canvas.addPictureBack3(mirror, mirror2);
							canvas.invalidate();
						} else if (mirrorName.equals("toppings")) {
							canvas.addPictureBack4(mirror, mirror2);
							canvas.invalidate();
						} else if (mirrorName.equals("veg")) {
							canvas.addPictureBack5(mirror);
							canvas.invalidate();
						}

					}

				}
			}

		});

		// Clears every placed picture and puts the wall background back on.
		resetButton.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View arg0) {
				
				dataRepo.playTone("delete");

				canvas.resetPictureQuene();
				canvas.setBackgroundResource(R.drawable.pink_wall);
				canvas.invalidate();

			}

		});

		backButton.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				
				dataRepo.playTone("button_press");

				// isCooked is cleared on both pages. On page one, back returns to NachosActivity
				// with CLEAR_TOP and finishes this screen; on page two, it only flips back.
				isCooked = false;

				if (isFlipperOnGroupOne) {

					Intent i = new Intent(FoodMaker.this, NachosActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();

				} else {

					flipper.showPrevious();
					isFlipperOnGroupOne = true;

				}
			}

		});

		undoButton.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				
				dataRepo.playTone("undo");

				canvas.undoHandle();
				canvas.invalidate();

			}

		});
	}

	@Override
	protected void onResume() {
		super.onResume();

		// On the first showing, the dish grid opens. chooseName is set to match
		// material.values()[0], so the item clicks route to dish.
		if (first == true) {

			materialSelector.setVisibility(ScrollView.VISIBLE);
			materialSelector.removeAllViews();
			chooseName = "dish";
			makeTable(material.values()[0]);
			first = false;

		}
		
		hasPremium = this.getSharedPreferences("removeads", Context.MODE_PRIVATE).getBoolean("removeads", false);
		if  (hasPremium){
			sawAd = 100;
		}

		// The static flag is used once: it is reset and then the canvas is cleared. onStart runs
		// first and does the same, so this branch acts only if the flag is set after onStart.
		if (userHasDeleted == true) {
			userHasDeleted = false;

			canvas.resetPictureQuene();

			System.gc();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);


		// This local variable hides the field of the same name; both refer to the application
		// object.
		DataRepository dataRepo = (DataRepository) getApplicationContext();

		ArrayList<Picture> allPic = dataRepo.getPictureGroup();
		ArrayList<StorePicture> tempPic = new ArrayList<StorePicture>();

		// Copies each picture's position, resource and canEat flag into a StorePicture. Null
		// entries stay null, so the list keeps its original indexes.
		for (int i = 0; i < allPic.size(); i++) {
			StorePicture temp = new StorePicture();

			if (allPic.get(i) != null) {
				temp.setCanEat(allPic.get(i).isCanEat());

				temp.setRid(allPic.get(i).getRid());
				temp.setCoordX(allPic.get(i).getCoordX());
				temp.setCoordY(allPic.get(i).getCoordY());
				tempPic.add(temp);
			} else {
				tempPic.add(null);
			}
		}

		canvas.setBackgroundResource(R.drawable.pink_wall);

		outState.putSerializable("foodMaker", tempPic);
		// mirror, isFlipperOnGroupOne and canvasHeight are read back in onCreate.
		outState.putInt("mirror", mirror);
		outState.putBoolean("isFlipperOnGroupOne", isFlipperOnGroupOne);
		outState.putInt("canvasHeight", canvasHeight);

		
		hasPremium = this.getSharedPreferences("removeads", Context.MODE_PRIVATE).getBoolean("removeads", false);
		if  (hasPremium){
			sawAd = 100;
		}
		
		canvas.setBackgroundResource(R.drawable.pink_wall);
		resumeSound();

	}  

	/**
	 * Reloads the sounds only when the repository's sound map is empty.
	 */
	private void resumeSound() {
		if(dataRepo.getSoundPoolMap().size() == 0)
			dataRepo.resumeSound();
	}

	/**
	 * Declaration order matters: the index decides the flipper page and the first grid shown. The
	 * names form resource names and are compared as strings.
	 */
	private enum material {
		dish, icecream, skrups, toppings, veg,
	}  

	@SuppressLint("NewApi")
	public void makeTable(Object tag) {

		// Lays items out in rows of four, with rows = ceil(total / 4). With 10 items, 10 % 4 is 2,
		// giving 3 rows: two of 4 and a last of 10 - 8 = 2. With 0 items, only the spacer row is
		// added.
		int total = getMaterialNum((material) tag);

		TableLayout tableLayout = new TableLayout(this);

		int i;

		if (total % 4 == 0) {
			i = total / 4;
		} else {
			i = (total / 4) + 1;

		}

		for (int row = 0; row < i; row++) {

			TableRow tableRow = new TableRow(this);

			int j;

			if (total - (row * 4) > 4) {
				j = 4;

			} else {
				j = total - (row * 4);
			}

			for (int col = 0; col < j; col++) {

				View nextItem = createImageView((material) tag, row, col);

				// The item's tag is the Boolean premium flag set in createImageView. A locked item
				// is wrapped with a lock image added on top. The lock is not clickable, so a tap
				// reaches the item beneath it, whose listener shows the purchase dialog.
				if ((Boolean) nextItem.getTag() && hasPremium != true) {

					ImageView lock = new ImageView(this);

					TableRow.LayoutParams lp = new TableRow.LayoutParams(
							getWindowManager().getDefaultDisplay().getWidth()
									/ 4, getWindowManager().getDefaultDisplay()
									.getWidth() / 4);

					lock.setLayoutParams(lp);
					lock.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					lock.setClickable(false);
					lock.setBackgroundResource(R.drawable.blue_lock);

					RelativeLayout ll = new RelativeLayout(this);
					ll.addView(nextItem);
					ll.addView(lock);
					tableRow.addView(ll);
				} else {
					tableRow.addView(nextItem);
				}

			}

			tableLayout.addView(tableRow);

		}

		// A transparent quarter-width cell below the last row leaves blank space at the end of the
		// scrolled grid.
		TableRow empty = new TableRow(this);

		ImageView emptyView = new ImageView(this);

		TableRow.LayoutParams lp = new TableRow.LayoutParams(
				getWindowManager().getDefaultDisplay().getWidth() / 4,
				getWindowManager().getDefaultDisplay().getWidth() / 4);

		emptyView.setLayoutParams(lp);
		emptyView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		emptyView.setBackgroundColor(Color.TRANSPARENT);

		empty.addView(emptyView);

		tableLayout.addView(empty);

		Log.i("Foodmaker!", "emptyview set");

		materialSelector.addView(tableLayout);

	}

	@SuppressLint("NewApi")
	private View createImageView(material tag, int row, int col) {

		// The grid cell index is also the item index. For example, row 2, col 1 gives 9, so the
		// thumbnail is thm_<category>9 and the premium flag comes from entry 9 of the matching
		// ItemsList array. The array length and the drawable count must therefore agree.
		int position = (row * 4) + col;

		String name = tag.toString();

		ImageView image = new ImageView(this);

		TableRow.LayoutParams lp = new TableRow.LayoutParams(
				getWindowManager().getDefaultDisplay().getWidth() / 4,

				getWindowManager().getDefaultDisplay().getWidth() / 4);

		image.setLayoutParams(lp);
		image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		image.setBackgroundResource(R.drawable.item_pane_un);

		int resID;
		boolean isPremium;

		switch (tag) {
		case dish: {
			resID = getResources().getIdentifier(
					"com.torlarix.android.nachos:drawable/thm_dish" + position,
					null, null);
			image.setImageResource(resID);
			isPremium = ItemsList.dishList[position].Premium;
			break;

		}
		case icecream: {
			resID = getResources().getIdentifier(
					"com.torlarix.android.nachos:drawable/thm_icecream"
							+ position, null, null);
			image.setImageResource(resID);
			isPremium = ItemsList.icecreamList[position].Premium;
			break;
		}
		case skrups: {
			resID = getResources().getIdentifier(
					"com.torlarix.android.nachos:drawable/thm_skrups"
							+ position, null, null);
			image.setImageResource(resID);
			isPremium = ItemsList.skrupsList[position].Premium;
			break;
		}
		case toppings: {
			resID = getResources().getIdentifier(
					"com.torlarix.android.nachos:drawable/thm_toppings"
							+ position, null, null);
			image.setImageResource(resID);
			isPremium = ItemsList.toppingsList[position].Premium;
			break;
		}
		case veg: {
			resID = getResources().getIdentifier(
					"com.torlarix.android.nachos:drawable/thm_veg" + position,
					null, null);
			image.setImageResource(resID);
			isPremium = ItemsList.vegList[position].Premium;
			break;
		}
		// Never reached by the five constants; it falls back to dish.
		default: {
			resID = getResources().getIdentifier(
					"com.torlarix.android.nachos:drawable/thm_dish" + position,
					null, null);
			image.setImageResource(resID);
			isPremium = ItemsList.dishList[position].Premium;

			break;
		}

		}

		image.setImageResource(resID);
		image.setTag(isPremium);

		// A locked item opens dialog 0. Otherwise the full image <category><position> and cooked
		// image <category>_c_<position> are resolved and sent to that category's canvas method.
		// Veg has no cooked image, so resIDC stays -1.
		image.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				dataRepo.playTone("select_item");

				
				materialSelector.setVisibility(ScrollView.INVISIBLE);
				materialSelector.removeAllViews();

				int resID = -1;

				int resIDC = -1;

				
				boolean isItemPremium =  (Boolean) v.getTag();
						
				if (isItemPremium && hasPremium !=true) {

					 // showDialog builds the dialog through onCreateDialog the first time and
					 // reuses it after that.
					 showDialog(0);

				} else if (DrawPicture.stopAddIs == false) {
					if (chooseName.equals("dish")) {

						resID = getResources().getIdentifier(
								"com.torlarix.android.nachos:drawable/dish"
										+ position, null, null);

						resIDC = getResources().getIdentifier(
								"com.torlarix.android.nachos:drawable/dish_c_"
										+ position, null, null);

						canvas.addPicture2(resID, resIDC);
						canvas.invalidate();

					} else if (chooseName.equals("skrups")) {

						resID = getResources().getIdentifier(
								"com.torlarix.android.nachos:drawable/skrups"
										+ position, null, null);

						resIDC = getResources().getIdentifier(
								"com.torlarix.android.nachos:drawable/skrups_c_"
										+ position, null, null);

						canvas.addPictureBack3(resID, resIDC);
						canvas.invalidate();

					} else if (chooseName.equals("toppings")) {

						resID = getResources().getIdentifier(
								"com.torlarix.android.nachos:drawable/toppings"
										+ position, null, null);

						resIDC = getResources().getIdentifier(
								"com.torlarix.android.nachos:drawable/toppings_c_"
										+ position, null, null);

						canvas.addPictureBack4(resID, resIDC);
						canvas.invalidate();

					} else if (chooseName.equals("icecream")) {
						resID = getResources().getIdentifier(
								"com.torlarix.android.nachos:drawable/icecream"
										+ position, null, null);

						resIDC = getResources().getIdentifier(
								"com.torlarix.android.nachos:drawable/icecream_c_"
										+ position, null, null);

						canvas.addPictureBack2(resID, resIDC);
						canvas.invalidate();
					} else if (chooseName.equals("veg")) {

						resID = getResources().getIdentifier(
								"com.torlarix.android.nachos:drawable/veg"
										+ position, null, null);

						canvas.addPictureBack5(resID);
						canvas.invalidate();
					}

					// Records the item so the mirror button can add it again.
					mirror = resID;
					mirror2 = resIDC;
					mirrorName = chooseName;

					mirrorButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

					// The mirror button shows the full image scaled to 40 %; for example, a
					// 300x200 image becomes 120x80.
					Matrix matrix = new Matrix();
					matrix.postScale(0.4f, 0.4f);
					Bitmap bmp = BitmapFactory.decodeResource(getResources(),
							resID);
					Bitmap newbm = Bitmap.createBitmap(bmp, 0, 0,
							bmp.getWidth(), bmp.getHeight(), matrix, true);

					mirrorButton.setImageBitmap(newbm);
				}

			}

		});

		return image;

	}

	/**
	 * The item count of a category is the length of its ItemsList array, which also bounds the
	 * index used in createImageView.
	 */
	private int getMaterialNum(material tag) {

		int total;

		switch (tag) {
		case dish: {
			total = ItemsList.dishList.length;
			break;
		}
		case icecream: {
			total = ItemsList.icecreamList.length;
			break;
		}
		case skrups: {
			total = ItemsList.skrupsList.length;
			break;
		}
		case toppings: {
			total = ItemsList.toppingsList.length;
			break;
		}
		case veg: {
			total = ItemsList.vegList.length;
			break;
		}

		default: {
			total = ItemsList.dishList.length;
			break;
		}

		}

		return total;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;

		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK: {

			if (ovenImageIsshowing == true) {

				// Looked up again because the next-button handler can leave the field null.
				ovenImage = (ImageView) findViewById(R.id.imageView1);
				ovenImage.setVisibility(ImageView.INVISIBLE);
				ovenImageIsshowing = false;

				ovenAnimation.stop();

				int count = ovenAnimation.getNumberOfFrames();
				for (int i = 0; i < count; i++) {

					Drawable frame = ovenAnimation.getFrame(i);
					frame.setCallback(null);
				}
			} else {

				dataRepo.playTone("button_press");
				finish();
			}
			result = true;
			break;
		}

		case KeyEvent.KEYCODE_VOLUME_UP: {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI);
			result = true;
			break;
		}
		case KeyEvent.KEYCODE_VOLUME_DOWN: {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI);
			result = true;
			break;
		}
		default: {
			result = false;

		}
		}
		return result;

	}

	@Override
	public void onStart() {
		super.onStart();

		// Resets static flags on other classes each time the screen becomes visible.
		postAchievements = 1;
		DrawPicture.firstDraw = true;

		NachosActivity.state = "moreGamesButton";

		// The deletion flag set elsewhere is used once here: the canvas is cleared and the flag
		// reset.
		if (userHasDeleted == true) {
			userHasDeleted = false;
			canvas.setBackgroundResource(R.drawable.pink_wall);
			canvas.resetPictureQuene();
			System.gc();
		}

		// The next-button handler nulls ovenImage, so it is looked up again here.
		ovenImage = (ImageView) findViewById(R.id.imageView1);
		ovenImage.setVisibility(ImageView.INVISIBLE);

	}

	@Override
	protected void onStop() {
		super.onStop();
		System.gc();
	}

	@Override
	public void onPause() {
		super.onPause();
		System.gc();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches the canvas from the mainad layout when the activity is destroyed.
		relativeLayout.removeView(canvas);

	}

	public void postToast(String st) {

		// Shows the custom toast only while sawIt is true, then clears it, so each setting of
		// sawIt gives at most one toast.
		if (sawIt == true) {

			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.customtoast,
					(ViewGroup) findViewById(R.id.toast_layout_root));

			ImageView image = (ImageView) layout.findViewById(R.id.ofimage);
			image.setImageResource(R.drawable.icon);
			TextView text = (TextView) layout.findViewById(R.id.oftextpop);
			text.setText(st);

			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(layout);

			toast.show();
			sawIt = false;

		}

	}
	
	
	/**
	 * Every dialog id gets the same purchase prompt; the item grid asks only for id 0.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		return createDialog(
				"You don't own this item.  Would you like to buy this?",
				"Purchasing this feature will unlock all Nachos making items and turn off all the ads.");

	}
	
	
	/**
	 * The dialog cannot be cancelled. NO just dismisses it, and YES opens StoreManager. onResume
	 * reads the purchase flag again when the player returns.
	 */
	private Dialog createDialog(String title, String message) {

		final AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(title).setMessage(message).setCancelable(false)
				.setNegativeButton("NO", null)
				.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						Intent intent = new Intent(FoodMaker.this,
								StoreManager.class);
						startActivity(intent);
					}
				});

		return builder.create();
	}

	/**
	 * The mapping is not in numeric order: group 2 goes to allPicCooked, groups 3 to 6 go to
	 * allPicBack2 through allPicBack5, and groups 7 to 9 go to allPicCooked2 through
	 * allPicCooked4.
	 */
	public void getPictureGroup() {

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
	 * Sets up the shared ad instance with this activity and the ids held in DataRepository, then
	 * loads an interstitial under a location label.
	 */
	public void showChartBoost() {

		ChartBoost cb = ChartBoost.getSharedChartBoost();
		cb.setContext(this);
		cb.setAppId(DataRepository.chartBoostID);
		cb.setAppSignature(DataRepository.chartBoostSign);

		cb.loadInterstitial("Second Items");

	}
}
