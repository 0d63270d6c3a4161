/*
 * Shows a finished nachos picture in an EatFridgeView and lets the user go back, return to the
 * main screen, throw the picture away, store it in app-private storage, or share it by mail.
 * onCreate reads the file name and canvas size from the saved state when there is one, otherwise
 * from the launching intent, and hands them to the view before wiring the buttons. The trash,
 * fridge and mail handlers all act on the view's current bitmap and on the shared selectedFile
 * field. Mailing and uploadPic first flatten the background and drawing into a PNG under outpath,
 * then read that same file.
 */
package com.game.nachosmaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.game.nachosmaker.data.DataRepository;
import com.game.nachosmaker.ui.EatFridgeView;
import com.torlarix.android.nachos.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FridgeEat extends Activity {
	private ImageButton adsBtn;
	private ImageButton backBtn;
	private ImageButton fridgeBtn;
	private ImageButton garbageBoxBtn;
	private ImageButton mailBtn;
	private EatFridgeView handlerView;
	/**
	 * Name of the stored picture, used both by openFileOutput when saving and by the trash handler
	 * when deleting.
	 */
	private String selectedFile;
	/**
	 * Both sizes are -1 when the launching intent lacks the extras.
	 */
	private int width;
	private int canvasHeight;
	private RelativeLayout Relative;
	private DataRepository dataRepo;
	/**
	 * The app's private files folder, where openFileOutput writes, so the trash handler deletes
	 * the same file the fridge button stores.
	 */
	private final String savedFilePath = "data/data/com.torlarix.android.nachos/files/";//use to fetch the saved file from the phone
	/**
	 * Computed once when the class loads; the export folder on external storage for the shared
	 * picture.
	 */
	public static String outpath=Environment.getExternalStorageDirectory().toString()+"/nachosmaker";//use to save eat picture, send to email
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		View layout =LayoutInflater.from(getApplicationContext()).inflate(R.layout.fridgeeat, null);
		setContentView(layout);
		dataRepo=(DataRepository)this.getApplicationContext();

		Relative = (RelativeLayout)findViewById(R.id.frame1);
		adsBtn=(ImageButton)findViewById(R.id.adsBtn1);
		backBtn=(ImageButton)findViewById(R.id.backBtn1);
		garbageBoxBtn=(ImageButton)findViewById(R.id.garbageBoxBtn1);
		mailBtn = (ImageButton)findViewById(R.id.mailBtn1);
		fridgeBtn = (ImageButton)findViewById(R.id.fridgeBtn1);
		handlerView = (EatFridgeView)findViewById(R.id.canvasEatHandler);
		// This is the same wall savaEatPic falls back to, so the exported picture matches the
		// screen.
		handlerView.setBackgroundResource(R.drawable.pink_wall);
		
		// A non-null bundle means the activity is being recreated, so values come from
		// onSaveInstanceState rather than the intent, and sounds may need reloading.
		if(savedInstanceState!=null){
			selectedFile=savedInstanceState.getString("selectedFile");
			
			width=savedInstanceState.getInt("width"); 
			canvasHeight=savedInstanceState.getInt("canvasHeight");
			this.resumeSound();
		}
		else
		{
		Intent intent = getIntent();
		selectedFile = intent.getStringExtra("selectedFile");
		width=intent.getIntExtra("width",-1);
		canvasHeight=intent.getIntExtra("canvasHeight", -1);
		}
		
		handlerView.initial(selectedFile, canvasHeight, width);
		handlerView.invalidate();

		backBtn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				finish();
			}
        }
		);
		adsBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				Intent intent = new Intent(FridgeEat.this, NachosActivity.class);
				// CLEAR_TOP brings an existing NachosActivity forward and drops activities above
				// it; finish then closes this one as well.
				intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
				FridgeEat.this.startActivity( intent );
				FridgeEat.this.finish();
			}
		});

		garbageBoxBtn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				dataRepo.playTone("throw_in_trash");
				// The view is cleared first; the stored file is then deleted only if its canonical
				// path lies inside savedFilePath, so a name such as "../x" that resolves elsewhere
				// is left alone.
				handlerView.garbageHandle();
				handlerView.invalidate();
				//delete file in phone storage.
				if(selectedFile!=null)
				{
					File f=new File(savedFilePath+selectedFile);
					if(isInSavedFolder(f) && f.exists())
						f.delete();
				}				
			}
        });

		fridgeBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				dataRepo.playTone("freezer");
				// After a trash, isGarbage is expected to report true, so a discarded picture is
				// not written back.
				if(!handlerView.isGarbage())
				{
					saveBitmapToFridge();
				}
			}
		});
		
		mailBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				dataRepo.playTone("short_tick");
				// The send intent is built only when the PNG was written; it attaches the file by
				// a file Uri and wraps it in a chooser so the user picks the mail app.
				if(savaEatPic()!=-1)
				{
					Intent email = new Intent(Intent.ACTION_SEND);
					File f = new File(outpath + File.separator + "facebook.png"); 
					email.putExtra(Intent.EXTRA_EMAIL, new String[]{"user@mail.example"});
					email.putExtra(android.content.Intent.EXTRA_TEXT, "send picture to email");
					email.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
					email.setType("image/png");  //to become selectable pop up list when doing mailing, like gmail,...
					email = Intent.createChooser(email, "send to mail");
					startActivity(email);
				}
			}
		});
	}
	//onCreate end

	//save state so the activity can be restored just like when it's started.
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones read back in onCreate.
		outState.putString("selectedFile", selectedFile);
		outState.putInt("width", width);
		outState.putInt("canvasHeight", this.canvasHeight);
	}
	
	/**
	 * Canonical paths resolve "." and ".." segments, and the trailing separator stops a sibling
	 * folder such as files2 from matching; any IOException counts as outside.
	 */
	private boolean isInSavedFolder(File f) {
		try {
			String base = new File(savedFilePath).getCanonicalPath() + File.separator;
			return f.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	
	private void resumeSound() {
		// Sounds are reloaded only when the repository's map is null or empty, as after the
		// process was recreated.
		if(dataRepo.getSoundPoolMap()==null||dataRepo.getSoundPoolMap().size()==0){
			dataRepo.resumeSound();
		}
	}
	
	//save bitmap into nachosmaker fridge
	protected void saveBitmapToFridge() {
		// Writes the view's bitmap as a PNG under selectedFile in private storage, replacing
		// earlier content; any exception is printed and swallowed.
		try{
			Bitmap b=handlerView.getStoreBitmap();
		    FileOutputStream    fos = openFileOutput(selectedFile, MODE_PRIVATE);
		    try {
		       b.compress(Bitmap.CompressFormat.PNG, 80, fos);
		    } finally {
		       // The finally block closes the stream even if compress throws.
		       fos.close();
		    }
		  }
		 catch(Exception e)
		 {
			 e.printStackTrace();
		 }
		  
	}
	
	/**
	 * Returns 0 on success, or -1 when the view has no bitmap (after showing a dialog) or on an
	 * IOException. It paints the background and then the drawing onto a new bitmap of the
	 * drawing's size and overwrites outpath/facebook.png.
	 */
	private int savaEatPic(){
	    try {
	    	int bgID=-1;
            Bitmap localBitmap = handlerView.getStoreBitmap();  //fetch canvas bitmap

            if(localBitmap==null){
            	new AlertDialog.Builder(this).setMessage("picture not exist")
          		.setPositiveButton("OK", 
          		        new DialogInterface.OnClickListener() {
          		   public void onClick(DialogInterface dialog, int which) {
          		   }
          		  }
          		).show();
            	
            	return -1;
            }
            Bitmap destBitmap = Bitmap.createBitmap(localBitmap.getWidth(),localBitmap.getHeight(),Bitmap.Config.ARGB_8888);
            Canvas localCanvas = new Canvas(destBitmap);
            bgID = handlerView.getBackgroundID();
            // A -1 from the view means no background id, so the pink wall set in onCreate is used.
            if(bgID==-1)	{
            	bgID=R.drawable.pink_wall;
            }
            if (bgID!=-1) {
            	BitmapFactory.Options opts=new BitmapFactory.Options();
                // RGB_565 takes 2 bytes per pixel instead of 4, enough for an opaque background.
                opts.inPreferredConfig = Bitmap.Config.RGB_565; 
                opts.inPurgeable = true;
                opts.inInputShareable = true;
                
                InputStream is = this.getResources().openRawResource(bgID);
                Bitmap background=BitmapFactory.decodeStream(is,null,opts);
                is.close();
                
            	//set size of background in nachos (thru setting in xml), not size of background in the resource folder in android package
            	//that's why use getWindow.findViewById(android.R.id.content)' to get content area (exclude the title bar, and notification bar)
            	int contentTop = getWindow().findViewById(android.R.id.content).getTop();
            	int contentButtom = getWindow().findViewById(android.R.id.content).getBottom();
            	Matrix matrix = new Matrix();
            	
            	//set scale factor
            	float bgScaleX = (float)localBitmap.getWidth()/background.getWidth();
            	float bgScaleY = (float)(contentButtom-contentTop)/background.getHeight();
            	matrix.postScale(bgScaleX,bgScaleY);
            	//do scaling
            	background =Bitmap.createBitmap(background,0,0,background.getWidth(),background.getHeight(),matrix,true);
                localCanvas.drawBitmap(background,0,0,null);
            }

            // Drawn last so the drawing sits on top of the background.
            localCanvas.drawBitmap(localBitmap,0,0,null);
            localCanvas.save(Canvas.ALL_SAVE_FLAG);
            localCanvas.restore();
            
            File f=new File(outpath);
            if(!f.exists())
            {
            	// mkdir creates only the last folder, so the external storage root must already
            	// exist.
            	f.mkdir();
            }
            // Fixed file name shared with the mail handler and uploadPic, which read this exact
            // path.
            FileOutputStream fos = new FileOutputStream(outpath + File.separator + "facebook.png"); 

            destBitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.flush();
            fos.close();
	    } 
	    catch (IOException e){
		    e.printStackTrace();
		    return -1;
	    } 
	    return 0;
	}
	
	/**
	 * Exports the picture, then reads the whole file into a byte array stored in params under
	 * "picture"; the buffer is sized by available() and filled by one read call.
	 */
	public void uploadPic(){
        Bundle params = new Bundle();
        params.putString("method", "photos.upload");
        if(this.savaEatPic()!=-1){
				FileInputStream is;
				byte[] data;
				try {
					is = new FileInputStream(new File(outpath + File.separator + "facebook.png"));
		
		            data = new byte[is.available()];
		            is.read(data);
		            is.close();
		            params.putByteArray("picture", data);
				} catch (Exception e) {
					e.printStackTrace();
				}

        }
	}
	
	//handle back key
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// The back key plays the same tone as the back button and closes the screen; other keys
		// return false so default handling applies.
		case KeyEvent.KEYCODE_BACK:
			dataRepo.playTone("button_press");
			finish();
			return true;
		}
		return false;
	}	
}
