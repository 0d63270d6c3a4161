/*
 * Saves one dish to the freezer, then opens the Test screen and checks it at once starts a chooser
 * sending pic0.png from the files folder as a binary stream.
 */
package com.game.nachosmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.torlarix.android.nachos.R;

import org.junit.Test;

import java.io.File;

public class ShareTestScreenTest extends AppTestBase {

	@Test
	public void opensShareChooserForFirstFreezerPicture() {
		openHandlerWithDish().findViewById(R.id.fridgeBtn).performClick();
		// Fully qualified because the name clashes with the imported JUnit Test.
		com.game.nachosmaker.Test screen = open(com.game.nachosmaker.Test.class,
				new Intent(app, com.game.nachosmaker.Test.class));
		Intent chooser = nextStarted(screen);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("application/octet-stream", send.getType());
		String sent = ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath();
		// The relative folder resolves against the working directory, so the absolute form is
		// compared.
		assertEquals(new File("data/data/com.torlarix.android.nachos/files/pic0.png").getAbsolutePath(), sent);
		assertTrue(new File(sent).length() > 0);
	}
}
