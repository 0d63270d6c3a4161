/*
 * Shows the saved nacho pictures as a grid of thumbnails, four per row, and lets the user pick one
 * to eat, delete, mail or add to the photo album. Each time the screen resumes, ImageLoad decodes
 * the files whose path contains "pic" on a background thread. Each decoded picture goes through
 * publishProgress to maketable, which adds it to the grid on the UI thread. A thumbnail click
 * stores its file name in selectedFile, which the eat, delete, mail and save buttons read. save
 * draws the chosen picture over its stored wall background at full canvas height, and the mail
 * action writes that result to a fixed PNG on external storage before sharing it.
 */
package com.game.nachosmaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.game.nachosmaker.data.DataRepository;
import com.torlarix.android.nachos.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FridgeHandler extends Activity {

	private ImageButton returnButton;
	private ImageButton eatButton;
	private ImageButton saveTosystem;
	private ImageButton deleteButton;
	private ImageButton mailButton;
	private ScrollView fridgeFoodSelector;

	/**
	 * Public and static, so it can be read without an instance; savaEatPic calls mkdir, which
	 * creates only the last folder of this path.
	 */
	public static String outpath = Environment.getExternalStorageDirectory()
			.toString() + "/nachosmaker";
	/**
	 * ImageLoad scans this folder, and delete and save append a bare file name to it, so the
	 * trailing slash is needed for the string joins.
	 */
	private String savedFilePath = "data/data/com.torlarix.android.nachos/files/";

	/**
	 * Holds only the file name, not the full path, and is null when nothing is picked. delete
	 * resets it, but onResume does not.
	 */
	private String selectedFile = null;
	// the last selected view
	private View lastSelectedView = null;
	/**
	 * Kept index-aligned with filename: ImageLoad appends to both for each decoded file, and
	 * maketable reads both at index row.
	 */
	private List<Bitmap> BitmapList = new ArrayList<Bitmap>();
	private List<String> filename = new ArrayList<String>();
	private TableLayout tableLayout = null;
	private TableRow tableRow = null;

	private DataRepository dataRepo;

	/**
	 * Number of thumbnails already placed, which is also the index of the next entry maketable
	 * reads from BitmapList and filename.
	 */
	private int row = 0;
	/**
	 * True until the table has been attached to the scroll view; it is reset together with row
	 * whenever the grid is rebuilt.
	 */
	private boolean first = true;

	/**
	 * Height handed over by the launching intent, or -1 when that extra is absent. It is kept
	 * across recreation by onSaveInstanceState and used by the thumbnail and export scaling.
	 */
	private int canvasHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View v = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.fridge, null);
		setContentView(v);

		// The application object is cast, so the app's Application class must be a DataRepository,
		// or this throws ClassCastException.
		this.dataRepo = (DataRepository) getApplicationContext();

		returnButton = (ImageButton) findViewById(R.id.returnButton);
		eatButton = (ImageButton) findViewById(R.id.eatButtonInFridge);
		saveTosystem = (ImageButton) findViewById(R.id.saveTosystem);
		deleteButton = (ImageButton) findViewById(R.id.deleteButtonInFridge);
		mailButton = (ImageButton) findViewById(R.id.mailButtonInFridge);

		fridgeFoodSelector = (ScrollView) findViewById(R.id.fridgeFoodSelector);

		// A non-null bundle means the activity is being recreated. The height then comes from
		// onSaveInstanceState, and sounds are reloaded if their pool was emptied.
		if (savedInstanceState != null) {
			canvasHeight = savedInstanceState.getInt("canvasHeight");

			resumeSound();

		} else {

			canvasHeight = getIntent().getIntExtra("canvasHeight", -1);

		}

		fridgeFoodSelector.setBackgroundResource(R.drawable.pink_wall);
		returnButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dataRepo.playTone("button_press");
				finish();
			}
		});

		// delete food
		deleteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dataRepo.playTone("throw_in_trash");
				// After deleting, the whole grid is rebuilt from disk. That is why the lists,
				// views, row and first are all reset before ImageLoad runs again.
				if (selectedFile != null) {
					File savedFile = new File(savedFilePath + selectedFile);
					if (savedFile.exists()) {
						savedFile.delete();
						selectedFile = null;
						// refresh fridge
						BitmapList.clear();
						filename.clear();
						fridgeFoodSelector.removeAllViews();
						tableLayout = null;
						tableRow = null;
						row = 0;
						first = true;
						new ImageLoad().execute();
					}
				} else {

					new AlertDialog.Builder(FridgeHandler.this)
							.setMessage("Please select a picture")
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
										}
									}).show();
				}
			}
		});

		// mail
		mailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dataRepo.playTone("button_press");
				if (selectedFile != null) {
					// Only a name among the loaded files is rendered and written to facebook.png;
					// the share intent attaches that file by its fixed path.
					if (filename.indexOf(selectedFile) != -1) {
						Bitmap store = save(selectedFile);

						savaEatPic(store);
					}

					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					File file = new File(outpath + File.separator + "facebook.png");
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
							new String[] { "recipient@mail.example" });
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
							"send the picture to the email");
					emailIntent.putExtra(android.content.Intent.EXTRA_STREAM,Uri.fromFile(file));
					emailIntent.setType("image/png");
					Intent mailer = Intent.createChooser(emailIntent,
							"send to mail");
					startActivity(mailer);
				} else {
					new AlertDialog.Builder(FridgeHandler.this)
							.setMessage("Please select a picture")
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
										}
									}).show();
				}
			}

		});
		// save to system
		saveTosystem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dataRepo.playTone("short_tick");
				if (selectedFile != null) {
					if (filename.indexOf(selectedFile) != -1) {
						Bitmap store = save(selectedFile);

						// The album title is made unique by appending the current time in
						// milliseconds.
						String name = "pizzamaker"
								+ System.currentTimeMillis();
						// insertImage gives null when the album did not take the picture, a
						// missing one included.
						if (MediaStore.Images.Media.insertImage(
								getContentResolver(), store, name,
								"Nachos Maker") != null) {
						new AlertDialog.Builder(FridgeHandler.this)
								.setMessage(
										"The Nachos has been stored into your photo album")
								.setPositiveButton("OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
											}
										}).show();
						}
					}
				} else {
					new AlertDialog.Builder(FridgeHandler.this)
							.setMessage("Please select a picture")
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
										}
									}).show();
				}
			}
		});

		// eat food
		eatButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dataRepo.playTone("button_press");
				if (selectedFile == null) {
					new AlertDialog.Builder(FridgeHandler.this)
							.setMessage("Please select a picture")
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
										}
									}).show();
				} else {
					// FridgeEat receives the file name, the grid's current width in pixels and the
					// canvas height.
					Intent i = new Intent(FridgeHandler.this, FridgeEat.class);
					i.putExtra("selectedFile", selectedFile);
					i.putExtra("width", fridgeFoodSelector.getWidth());
					i.putExtra("canvasHeight", canvasHeight);
					startActivity(i);
				}
			}
		});
	}

	@Override
	protected void onResume() {

		// onResume also runs right after onCreate, so this is where the first load happens.
		// tableRow is left as is because maketable makes a new row when row is 0.
		BitmapList.clear();
		filename.clear();
		tableLayout = null;
		row = 0;
		fridgeFoodSelector.removeAllViews();
		first = true;

		new ImageLoad().execute();
		super.onResume();
	}

	private void resumeSound() {

		// Sounds are reloaded only when DataRepository's pool map is empty.
		if (dataRepo.getSoundPoolMap().size() == 0) {
			dataRepo.resumeSound();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("canvasHeight", canvasHeight);
	}

	/**
	 * Writes the bitmap as a PNG to outpath/facebook.png, replacing any earlier file. The quality
	 * value 80 is ignored for PNG, which is lossless. Any failure, including a null bitmap, is
	 * only logged.
	 */
	private void savaEatPic(Bitmap storeBitmap) {

		try {
			File file = new File(outpath);
			if (!file.exists()) {
				file.mkdir();
			}
			FileOutputStream os = new FileOutputStream(outpath + File.separator
					+ "facebook.png");
			try {
				storeBitmap.compress(Bitmap.CompressFormat.PNG, 80, os);
			} finally {
				// Closing in finally releases the stream even when compress throws.
				os.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the next loaded thumbnail, number row, to the grid. A new row is created and attached to
	 * the table when row is 0, 4, 8 and so on. So calls 0 to 3 fill the first row and calls 4 to 7
	 * the second. The table goes into the scroll view only on the first call.
	 */
	private void maketable() {
		if (tableLayout == null) {
			tableLayout = new TableLayout(this);
			
		}
		if (row % 4 == 0) {
			tableRow = new TableRow(this);
		}
		tableRow.addView(createImageView(BitmapList.get(row), filename.get(row)));

		if (row % 4 == 0) {
			tableLayout.addView(tableRow);
		}
		row++;
		
		if (first) {
			fridgeFoodSelector.addView(tableLayout);
			fridgeFoodSelector.post(new Runnable() {
				public void run() {
					fridgeFoodSelector.fullScroll(ScrollView.FOCUS_UP);
				}
			});
			first = false;
		}
	}

	/**
	 * Builds one clickable thumbnail with the same size as the decoded picture. The stored wall is
	 * scaled to the picture's width and a quarter of canvasHeight, drawn first, then the picture
	 * over it. Example: a 200x300 thumbnail, canvasHeight 800 and a 400x600 wall give scaleX 0.5
	 * and scaleY 800/4/600 = 0.333, so a 200x200 wall strip sits at the top.
	 */
	private View createImageView(Bitmap bmp, String fileName) {
		ImageView image = new ImageView(FridgeHandler.this);
		image.setAdjustViewBounds(true);
		image.setPadding(3, 3, 3, 3);

		Bitmap newb = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas tempCanvas = new Canvas(newb);

		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;

		SharedPreferences settings = getSharedPreferences(fileName,
				MODE_PRIVATE);
		// Each picture has its own preferences file named after it, holding the wall id under
		// fileName + "wallId". -1 means none was stored, and pink_wall is used instead.
		int backgroundID = settings.getInt(fileName + "wallId", -1);// get
		// wallID

		if (backgroundID == -1) {
			backgroundID = R.drawable.pink_wall;
		}
		InputStream backgroundStream = getResources().openRawResource(backgroundID);
		// RGB_565 uses two bytes per pixel against four for ARGB_8888, halving the memory of the
		// decoded wall.
		Bitmap backgroundBitmap = BitmapFactory.decodeStream(backgroundStream, null, opt);
		try {
			backgroundStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Matrix matrix = new Matrix();
		float scaleX = (float) bmp.getWidth() / backgroundBitmap.getWidth();
		float scaleY = canvasHeight / 4.0f / backgroundBitmap.getHeight();
		matrix.postScale(scaleX, scaleY);
		Bitmap dstbmp = Bitmap.createBitmap(backgroundBitmap, 0, 0,
				backgroundBitmap.getWidth(), backgroundBitmap.getHeight(),
				matrix, true);
		tempCanvas.drawBitmap(dstbmp, 0, 0, null);
		tempCanvas.drawBitmap(bmp, 0, 0, null);
		// save followed at once by restore leaves the canvas state unchanged.
		tempCanvas.save(Canvas.ALL_SAVE_FLAG);// save all canvas status
		tempCanvas.restore();

		// Each thumbnail is capped at a quarter of the display width, matching the four thumbnails
		// per row.
		image.setMaxWidth(FridgeHandler.this.getWindowManager()
				.getDefaultDisplay().getWidth() / 4);
		image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		image.setImageBitmap(newb);

		image.setTag(fileName);

		image.setBackgroundResource(R.drawable.freezer_image_frame_un);

		image.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				selectedFile = (String) v.getTag();
				Log.i("moto", " click" + selectedFile);

				// Only one frame shows as selected: the previous view, if any, gets the unselected
				// frame back before this one is marked.
				if (lastSelectedView == null) {
					lastSelectedView = v;

				} else {

					lastSelectedView
							.setBackgroundResource(R.drawable.freezer_image_frame_un);
					lastSelectedView = v;
				}

				v.setBackgroundResource(R.drawable.freezer_image_frame_sel);
			}

		});

		return image;
	}

	/**
	 * Decoding runs off the UI thread. Each publishProgress makes onProgressUpdate run maketable
	 * on the UI thread, so thumbnails appear one by one in file listing order.
	 */
	class ImageLoad extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = false;
			// inSampleSize 4 decodes a quarter of each dimension, so a 480x800 file becomes
			// 120x200, a sixteenth of the pixels.
			opt.inSampleSize = 4;
			File dir = new File(savedFilePath);
			File[] files = dir.listFiles();
			// listFiles gives null when the folder is missing or unreadable; the folder is then
			// created and the grid stays empty.
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					if (files[i].getAbsolutePath().contains("pic")) {
						FileInputStream is = null;
						try {
							is = new FileInputStream(files[i].getAbsolutePath());
							Bitmap btp = BitmapFactory.decodeStream(is, null,
									opt);
							BitmapList.add(btp);
							is.close();
							filename.add(files[i].getName());
							publishProgress();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} else {
				dir.mkdir();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... args) {
			// A failure on one thumbnail is logged, so the remaining files still get their turn.
			try {
				maketable();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		protected void onPostExecute() {

		}
	}

	/**
	 * Renders the stored picture for export on a canvas as wide as the picture and canvasHeight
	 * tall. The wall is scaled to fill that canvas exactly, and the picture is drawn on top.
	 * Returns null if reading or drawing throws. Example: a 480-wide picture, canvasHeight 800 and
	 * a 960x1600 wall give scales 0.5 and 0.5.
	 */
	private Bitmap save(String fileName) {
		// save select image
		FileInputStream is;
		Bitmap bitmap = null;
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		try {
			is = new FileInputStream(savedFilePath + fileName);
			Bitmap bmp = BitmapFactory.decodeStream(is, null, opt);
			is.close();

			bitmap = Bitmap.createBitmap(bmp.getWidth(),canvasHeight, Bitmap.Config.ARGB_8888);

			Canvas tempCanvas = new Canvas(bitmap);

			SharedPreferences settings = getSharedPreferences(fileName,
					MODE_PRIVATE);
			int backgroundID = settings.getInt(fileName + "wallId", -1);
			if (backgroundID == -1) {
				backgroundID = R.drawable.pink_wall;
			}

			if (backgroundID != -1) {

				InputStream backgroundStream = getResources()
						.openRawResource(backgroundID);
				Bitmap backgroundBitmap = BitmapFactory.decodeStream(
						backgroundStream, null, opt);

				Matrix matrix = new Matrix();
				float scaleX = (float) bmp.getWidth()
						/ backgroundBitmap.getWidth();
				float scaleY = (float) canvasHeight
						/ backgroundBitmap.getHeight();
				matrix.postScale(scaleX, scaleY);
				Bitmap dstbmp = Bitmap.createBitmap(backgroundBitmap, 0, 0,
						backgroundBitmap.getWidth(),
						backgroundBitmap.getHeight(), matrix, true);

				tempCanvas.drawBitmap(dstbmp, 0, 0, null);

				backgroundStream.close();
			}
			tempCanvas.drawBitmap(bmp, 0, 0, null);

			tempCanvas.save(Canvas.ALL_SAVE_FLAG);// save all canvas status
			tempCanvas.restore();
		} catch (Exception e) {
			e.printStackTrace();
			bitmap = null;
		}

		return bitmap;
	}

	/**
	 * Back plays the press sound and closes the screen. Any other key returns false, marking it as
	 * not handled here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			dataRepo.playTone("button_press");
			finish();
			break;

		default:
			result = false;
			break;
		}
		return result;
	}

}
