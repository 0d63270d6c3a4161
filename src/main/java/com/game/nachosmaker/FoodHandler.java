/*
 * Hosts the finished-dish screen: a ViewForFoodHandler canvas draws the dish, fresh from the
 * height in the launching intent or through recoverDraw after the activity is recreated, and a row
 * of buttons acts on what it shows. The two sharing buttons first call savaEatPic, which composes
 * the dish onto the wall background and a frame, writes facebook.png under outpath, and then hands
 * that file to a send chooser. The fridge button writes the raw dish bitmap to a numbered PNG in
 * private storage and records its resource ids in a preferences file of the same name. State is
 * shared through the DataRepository application object and static flags on FoodMaker and
 * NachosActivity, and back is refused while the native heap looks close to the limit.
 */
package com.game.nachosmaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chartboost.sdk.ChartBoost;
import com.game.nachosmaker.data.DataRepository;
import com.game.nachosmaker.ui.Picture;
import com.game.nachosmaker.ui.StorePicture;
import com.game.nachosmaker.ui.ViewForFoodHandler;
import com.torlarix.android.nachos.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Timer;

public class FoodHandler extends Activity {
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

	/**
	 * Folder on external storage that savaEatPic creates on demand and writes the composed
	 * facebook.png into; the share buttons and uploadPic read the file from here.
	 */
	public static String outpath = (Environment
			.getExternalStorageDirectory().toString() + "/nochosmaker");
	public static boolean checkForFacebook = false;

	private ProgressDialog dialogFaceBook;
	private boolean hasPremium;
	public static boolean sawAd = false;
	/**
	 * Relative path used only to test which picN.png names already exist in saveBitmapToPng; the
	 * writes themselves go through openFileOutput.
	 */
	private final String savedFilePath = "data/data/com.torlarix.android.nachos/files/";
	private LinearLayout topbanner;
	private RelativeLayout relative;
	private ImageButton adsBtn, facebookLinkBtn, backBtn, garbageBoxBtn,
			mailBtn, fridgeBtn;

	private ViewForFoodHandler handlerView;
	private int canvasHeight;
	private boolean recover = false;
	public AudioManager audio;
	private int frameHeight = 1;
	private int frameWidth = 1;
	/**
	 * Set and cleared by handleOrientationChange from the hardware keyboard state; while true,
	 * neither the back button nor the back key finishes the activity.
	 */
	private boolean KeyboardIsOpen;
	private boolean bInitSuccess = false;
	private Handler mHandler;
	private DataRepository dataRepo;
	/**
	 * Holds the last matrix used in savaEatPic to stretch the wall background to the dish width
	 * and content height.
	 */
	private Matrix matrixScale;
	private Timer requestIntervalTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View v = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.foodhandler, null);
		setContentView(v);
		// The application object is the DataRepository, which owns the picture slots, the sound
		// pool and the picture counter shared across screens.
		dataRepo = (DataRepository) getApplicationContext();
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		if (NachosActivity.hasPremium)
			hasPremium = true;
		else
			hasPremium = false;

		if (hasPremium == false) {
			showChartBoost();
		}

		// A non-null bundle means the activity is being recreated, so the canvas height comes from
		// the display instead of the intent, and sounds are reloaded if the pool was emptied.
		if (savedInstanceState != null) {
			canvasHeight = getApplicationContext().getResources()
					.getDisplayMetrics().heightPixels;
			recover = true;
			savepickDone = false;
			resumeSound();
		} else {
			// Falls back to -1 when the launching intent carries no canvasHeight extra.
			canvasHeight = getIntent().getIntExtra("canvasHeight", -1);
		}
		topbanner = (LinearLayout) findViewById(R.id.toplinear);
		relative = (RelativeLayout) findViewById(R.id.framead);

		adsBtn = (ImageButton) findViewById(R.id.adsBtn);
		facebookLinkBtn = (ImageButton) findViewById(R.id.facebookLinkBtn);
		backBtn = (ImageButton) findViewById(R.id.backBtn);
		garbageBoxBtn = (ImageButton) findViewById(R.id.garbageBoxBtn);
		mailBtn = (ImageButton) findViewById(R.id.mailBtn);
		fridgeBtn = (ImageButton) findViewById(R.id.fridgeBtn);

		handlerView = (ViewForFoodHandler) findViewById(R.id.canvasInHandler);
		handlerView.getPictureGroup();
		handlerView.setBackgroundResource(R.drawable.pink_wall);

		facebookLinkBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The send intent is built only once savaEatPic returns 0; on -1 it has already
				// shown a dialog or logged the error, and nothing is sent.
				if (savaEatPic() != -1) {

					Intent intent = new Intent(Intent.ACTION_SEND);
					File file = new File(outpath + File.separator
							+ "facebook.png");
					intent.putExtra(Intent.EXTRA_EMAIL,
							new String[] { "user@mail.example" });
					intent.putExtra(Intent.EXTRA_TEXT, "send picture to");
					intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
					intent.setType("image/png");
					Intent mailer = Intent.createChooser(intent,
							"send to facebook");
					startActivity(mailer);
				}
			}
		});

		// The recover flag set above chooses between laying the dish out fresh and rebuilding it
		// after recreation.
		if (recover == false)
			handlerView.firstDraw(canvasHeight);
		else if (recover == true)
			handlerView.recoverDraw(canvasHeight);

		handlerView.setClickable(true);
		handlerView.invalidate();

		adsBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				Intent i = new Intent(FoodHandler.this, NachosActivity.class);
				// CLEAR_TOP closes the activities above an existing NachosActivity instead of
				// stacking a new one, and finish removes this screen as well.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
		backBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				// The view is cleared before the memory check, so the dish is gone even when the
				// toast keeps the user on this screen.
				handlerView.garbageHandle();
				handlerView.invalidate();
				if (KeyboardIsOpen != true) {
					// Example: 50,000,000 bytes of native heap gives 500, and a 67,108,864-byte
					// limit gives 516, so 500 >= 464.4 shows the toast and the activity stays
					// open.
					float heapSize = Debug.getNativeHeapAllocatedSize() / 100000L;
					float maxMemory = Runtime.getRuntime().maxMemory() / 130000L;
					Log.v("moto", " HeapSize " + heapSize);
					Log.e("moto", "Max Memory " + maxMemory);
					if (heapSize >= maxMemory * 0.9) {
						Toast.makeText(FoodHandler.this, "Sorry Out of Memory",
								Toast.LENGTH_SHORT).show();
					} else
						finish();

				}
			}
		});
		garbageBoxBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dataRepo.playTone("throw_in_trash");

				handlerView.setBackgroundResource(R.drawable.pink_wall);
				// Resets the background shared with FoodMaker and marks the dish deleted both here
				// and there; the local flag blocks fridge saves until onStart clears it.
				FoodMaker.backgroundID = -1;
				userHasDeleted = FoodMaker.userHasDeleted = true;
				handlerView.garbageHandle();
				handlerView.invalidate();
			}
		});

		mailBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dataRepo.playTone("short_tick");
				if (savaEatPic() != -1) {

					Intent intent = new Intent(Intent.ACTION_SEND);
					File file = new File(outpath + File.separator
							+ "facebook.png");
					intent.putExtra(Intent.EXTRA_EMAIL,
							new String[] { "user@mail.example" });
					intent.putExtra(Intent.EXTRA_TEXT, "send picture to email");
					intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
					intent.setType("image/png");
					Intent mailer = Intent.createChooser(intent, "send to mail");
					startActivity(mailer);
				}

			}
		});

		fridgeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dataRepo.playTone("freezer");
				// Saving needs a dish on the canvas and no trash press since the last onStart; the
				// same heap test as the back button guards the write.
				if (handlerView.isGarbage() == false) {
					if (userHasDeleted == false) {

						float heapSize = Debug
								.getNativeHeapAllocatedSize() / 100000L;
						float maxMemory = Runtime.getRuntime()
								.maxMemory() / 130000L;
						Log.v("moto", " HeapSize " + heapSize);
						Log.e("moto", "Max Memory " + maxMemory);
						if (heapSize >= maxMemory * 0.9) {
							Toast.makeText(FoodHandler.this,
									"Sorry Out of Memory", Toast.LENGTH_SHORT)
									.show();
						} else {
							// The file name returned here is the prefix for every key
							// savePngInformation stores.
							String savedFilename = saveBitmapToPng();
							savePngInformation(savedFilename);
							postToast("Nachos Saved to Freezer");
						}
					} else {
						Toast.makeText(FoodHandler.this,
								"Sorry nothing to Save!", Toast.LENGTH_SHORT)
								.show();
						return;
					}

				}
			}

		});

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		handleOrientationChange(newConfig.hardKeyboardHidden);
	}

	private void handleOrientationChange(int newOrientation) {
		switch (newOrientation) {
		case Configuration.HARDKEYBOARDHIDDEN_NO:
			Toast.makeText(this.getBaseContext(), "Your Keyboard is open! ",
					Toast.LENGTH_LONG).show();
			Log.i("test", "Your Keyboard is open! ");
			KeyboardIsOpen = true;
			break;
		// A hide event clears the flag, whether or not an open event came first.
		case Configuration.HARDKEYBOARDHIDDEN_YES:
			Log.i("test", "Your Keyboard is closed " + KeyboardIsOpen);
			KeyboardIsOpen = false;
			break;
		}
	}

	private boolean userHasDeleted = false;
	private boolean savepickDone;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		DataRepository dataRepo = (DataRepository) this
				.getApplicationContext();
		ArrayList<Picture> allPic = dataRepo.getPictureGroup();
		ArrayList<StorePicture> tempPic = new ArrayList<StorePicture>();
		if (allPic.size() > 0) {
			// Each slot is copied by position and null slots stay null, so indexes 0, 1 and 2 keep
			// their meaning for the restore.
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
		}
		outState.putSerializable("test", tempPic);
		SharedPreferences preferences2 = getSharedPreferences("removeads",
				MODE_PRIVATE);

		// Reads the removeads preference into hasPremium.
		hasPremium = preferences2.getBoolean("removeads", false);
		outState.putInt("canvasHeight", canvasHeight);

		// recoverDraw reads the dish back from facebook.png in the files folder; a trashed dish
		// leaves none.
		deleteFile("facebook.png");
		Bitmap storeBitmap = handlerView.getStoreBitmap();
		if (storeBitmap != null) {
			try {
				// Writes the dish at full PNG quality into the app's private files folder,
				// replacing the copy deleted above.
				FileOutputStream os = openFileOutput("facebook.png", MODE_PRIVATE);
				try {
					storeBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
				} finally {
					os.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void resumeSound() {
		// Reloads only when the sound map is empty, so calling this when sounds are present loads
		// nothing twice.
		if (dataRepo.getSoundPoolMap().size() == 0) {
			dataRepo.resumeSound();
		}
	}

	/**
	 * Stores slot 0 as the dish, slot 2 as the back dish and slot 1 as the wall, with -1 for each
	 * empty slot. The back dish id and canEat are written only when a dish exists, so get(2) is
	 * reached only then and needs at least three slots.
	 */
	protected void savePngInformation(String savedFilename) {
		SharedPreferences settings = getSharedPreferences(savedFilename,
				MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		if (dataRepo.getPictureGroup().get(0) == null) {
			editor.putInt(savedFilename + "dishId", -1);
		} else {
			editor.putInt(savedFilename + "dishId", dataRepo.getPictureGroup()
					.get(0).getRid());
			if (dataRepo.getPictureGroup().get(2) == null) {
				editor.putInt(savedFilename + "backdishId", -1);
			} else {
				editor.putInt(savedFilename + "backdishId",
						dataRepo.getPictureGroup().get(2).getRid());
			}

			if (dataRepo.getPictureGroup().get(0).isCanEat() == true) {
				editor.putBoolean(savedFilename + "canEat", true);
			} else {
				editor.putBoolean(savedFilename + "canEat", false);
			}
		}

		if (dataRepo.getPictureGroup().get(1) == null) {
			editor.putInt(savedFilename + "wallId", -1);
		} else {
			editor.putInt(savedFilename + "wallId", dataRepo.getPictureGroup()
					.get(1).getRid());
		}

		if (editor != null) {
			editor.commit();
		}
	}

	/**
	 * Starts at dataRepo.stroePicId and steps past taken names; with pic0.png and pic1.png present
	 * and the counter at 0, it writes pic2.png, leaves the counter at 3 and returns "pic2.png".
	 * With no store bitmap nothing is written and the name is built from the current counter minus
	 * one.
	 */
	protected String saveBitmapToPng() {
		Bitmap storeBitmap = handlerView.getStoreBitmap();
		if (storeBitmap != null) {
			File pic;

			// Find the first unused picture id
			pic = new File(savedFilePath + "pic" + dataRepo.stroePicId + ".png");
			while (pic.exists()) {
				dataRepo.stroePicId++;
				pic = new File(savedFilePath + "pic" + dataRepo.stroePicId
						+ ".png");
			}

			FileOutputStream os = null;

			try {
				os = this.openFileOutput("pic" + dataRepo.stroePicId + ".png",
						MODE_PRIVATE);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

			// When compression reports failure the stream is closed and null returned without
			// advancing the counter, so the same id is tried on the next save.
			if (!storeBitmap.compress(Bitmap.CompressFormat.PNG, 20, os)) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return null;

			}

			// Advancing past the written id keeps the next save from probing this file again.
			dataRepo.stroePicId++;
			try {
				os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// stroePicId - 1 is the id of the last saved bitmap
		return "pic" + (dataRepo.stroePicId - 1) + ".png";
	}

	/**
	 * Returns -1 when there is no store bitmap, after showing a dialog, or when writing the file
	 * threw IOException, so callers share no stale or missing facebook.png.
	 */
	private int savaEatPic() {

		try {

			Bitmap storeBitmap = handlerView.getStoreBitmap();

			if (storeBitmap == null) {

				new AlertDialog.Builder(FoodHandler.this)
						.setMessage("picture not exist")
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialoginterface,
											int i) {

									}
								}).show();
				return -1;

			}
			// The output bitmap takes the dish bitmap's size; the background, frame and shrunken
			// dish are drawn onto it in that order, each over the last.
			Bitmap newb = Bitmap.createBitmap(storeBitmap.getWidth(), storeBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas tempCanvas = new Canvas(newb);

			int backgroundID = 0;

			Resources res = getResources();

			// Set to pink_wall just above, so the background branch below runs on every call.
			backgroundID = R.drawable.pink_wall;

			frameHeight = tempCanvas.getHeight();
			frameWidth = tempCanvas.getWidth();

			Bitmap watermark = BitmapFactory.decodeResource(res, R.drawable.frame);
			Bitmap newW = Bitmap.createScaledBitmap(watermark, frameWidth, frameHeight, true);

			if (backgroundID != -1) {

				BitmapFactory.Options opt = new BitmapFactory.Options();
				opt.inPreferredConfig = Bitmap.Config.RGB_565;
				opt.inPurgeable = true;
				opt.inInputShareable = true;
				InputStream is = getResources().openRawResource(
						backgroundID);
				Bitmap backgroundBitmap = BitmapFactory.decodeStream(is, null,
						opt);
				is.close();

				int contentTop = getWindow().findViewById(
						android.R.id.content).getTop();

				int contentButtom = getWindow().findViewById(
						android.R.id.content).getBottom();

				Matrix matrix = new Matrix();

				// Example: a 480-wide dish over a 720-wide wall gives scaleX 0.667, and a content
				// view spanning 0 to 800 over a 1280-tall wall gives scaleY 0.625.
				float scaleX = (float) storeBitmap.getWidth()
						/ backgroundBitmap.getWidth();
				float scaleY = (float) (contentButtom - contentTop)
						/ backgroundBitmap.getHeight();
				matrix.postScale(scaleX, scaleY);

				matrixScale = matrix;
				Bitmap dstbmp = Bitmap.createBitmap(backgroundBitmap, 0, 0,
						backgroundBitmap.getWidth(),
						backgroundBitmap.getHeight(), matrix, true);

				tempCanvas.drawBitmap(dstbmp, 0.0f, 0.0f, null);

			}
			// This local shadows the field and holds the upward shift of the dish, chosen by
			// scaled density: 10, 20, 25 or 35 for the four listed densities, 30 for any other.
			int frameHeight = 1;
			DisplayMetrics dm = getResources().getDisplayMetrics();

			if (dm.scaledDensity == 0.75) {
				frameHeight = 10;
			} else if (dm.scaledDensity == 1.0) {
				frameHeight = 20;
			} else if (dm.scaledDensity == 1.5) {
				frameHeight = 25;
			} else if (dm.scaledDensity == 2.0) {
				frameHeight = 35;
			} else {
				frameHeight = 30;
			}

			// Example: a 480 by 700 dish shrinks to 420 by 640 and is drawn at x 30 and, at
			// density 1.0, y 350 - 320 - 20 = 10.
			Bitmap dstbmp = Bitmap.createScaledBitmap(storeBitmap,
					storeBitmap.getWidth() - 60, storeBitmap.getHeight() - 60,
					true);
			tempCanvas.drawBitmap(newW, 0.0f, 0.0f, null);
			tempCanvas
					.drawBitmap(
							dstbmp,
							tempCanvas.getWidth() / 2 - dstbmp.getWidth() / 2,
							tempCanvas.getHeight() / 2 - dstbmp.getHeight() / 2
									- frameHeight, null);

			tempCanvas.save(Canvas.ALL_SAVE_FLAG);
			// Don't forget to 'restore' required graphic state
			tempCanvas.restore();

			File file = new File(outpath);
			if (!file.exists()) {
				file.mkdir();
			}
			// The composed picture goes to outpath at PNG quality 80, overwriting the facebook.png
			// from any earlier share.
			FileOutputStream os = new FileOutputStream(outpath + File.separator
					+ "facebook.png");
			newb.compress(Bitmap.CompressFormat.PNG, 80, os);
			os.flush();
			os.close();

		} catch (IOException e) {
			e.printStackTrace();
			// An IOException at any step, including closing the background stream, ends the method
			// with -1 so no share starts.
			return -1;
		}

		return 0;
	}

	public void uploadPic() {
		dataRepo.playTone("button_press");
		Bundle params = new Bundle();
		if (savaEatPic() != -1) {
			try {
				FileInputStream fin = new FileInputStream(new File(outpath
						+ File.separator + "facebook.png"));
				// The buffer is sized by available() and filled with one read, then the bytes are
				// put in the Bundle under "picture".
				byte[] imgData = new byte[fin.available()];
				fin.read(imgData);
				fin.close();
				params.putByteArray("picture", imgData);

				Context context = getApplicationContext();
				CharSequence text = "Sent Your Photo";
				int duration = 1000;

				Toast toast = Toast.makeText(context, text, duration);
				toast.show();
				toast.setGravity(Gravity.CENTER, 0, 0);
			} catch (Exception e) {
				// Any failure while reading the file is only logged; no toast is shown in that
				// case.
				Log.d("Facebook Exception", e.getMessage());
			}

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			dataRepo.playTone("button_press");
			// Same heap test and finish as the back button, but the canvas is not cleared first.
			if (KeyboardIsOpen != true) {
				float heapSize = Debug.getNativeHeapAllocatedSize() / 100000L;
				float maxMemory = Runtime.getRuntime().maxMemory() / 130000L;
				Log.v("moto", " HeapSize " + heapSize);
				Log.e("moto", "Max Memory " + maxMemory);
				if (heapSize >= maxMemory * 0.9) {
					Toast.makeText(FoodHandler.this, "Sorry Out of Memory",
							Toast.LENGTH_SHORT).show();
				} else
					finish();
			}
			handled = true;
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			// Volume keys change the music stream, the one the game sounds play on, and show the
			// system volume bar.
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			handled = true;
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			handled = true;
			break;
		}
		// Returning true consumes back and the volume keys; every other key returns false.
		return handled;
	}

	/**
	 * Shows the given text beside the app icon in the custom toast layout, centred vertically for
	 * a short time.
	 */
	public void postToast(String st) {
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
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restores the wall background each time the screen comes back to the front.
		handlerView.setBackgroundResource(R.drawable.pink_wall);
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.i("moto", "onStart");
		// hasPremium becomes true only when FoodMaker.sawAd is 100 at start; the counter is then
		// zeroed and the deleted flag cleared, so the fridge can save again.
		if (FoodMaker.sawAd == 100) {
			hasPremium = true;
		} else {
			hasPremium = false;
		}

		FoodMaker.sawAd = 0;
		userHasDeleted = false;		
	}

	@Override
	public void onPause() {
		super.onPause();
		// Asks the runtime for a collection each time the screen leaves the foreground.
		System.gc();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the canvas pictures so they are released together with this activity.
		handlerView.garbageHandle();
		handlerView.invalidate();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void showChartBoost() {

		ChartBoost cb = ChartBoost.getSharedChartBoost();

		// The Activity passed into setContext should always be the currently
		// running Activity so that views can be displayed on top of it
		cb.setContext(this);
		// The interstitial is loaded only after the context, app id and signature from
		// DataRepository have been set on the shared instance.
		cb.setAppId(DataRepository.chartBoostID);
		cb.setAppSignature(DataRepository.chartBoostSign);

		cb.loadInterstitial("Finished");
	}

}
