/*
 * Activity that, as soon as it is created, opens a chooser to send a fixed PNG file from the app's
 * files directory as a generic binary attachment, with a preset recipient and preset body text.
 */
package com.game.nachosmaker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;

public class Test extends Activity{
	
	private final String savedFilePath = "data/data/com.torlarix.android.nachos/files/";
	
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		Log.i("test","test test");
	    Intent sendIntent = new Intent(Intent.ACTION_SEND);
	    String filename = "pic0.png";
	    File file = new File(savedFilePath+filename);
	    String[] TO = {"user@mail.example"};
        sendIntent.putExtra(Intent.EXTRA_EMAIL, TO); 
        sendIntent.putExtra(Intent.EXTRA_TEXT,"wo de ge qu"); 
	    sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
	    sendIntent.setType("application/octet-stream");
	    // The chooser is started directly from onCreate, so this activity shows no content of its
	    // own.
	    Intent mailer = Intent.createChooser(sendIntent, null);
		startActivity(mailer);
	}
}
