package com.game.nachosmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;

public class ShareTestScreenTest extends AppTestBase {

	@Test
	public void opensShareChooserForFirstPicture() {
		com.game.nachosmaker.Test screen = open(com.game.nachosmaker.Test.class,
				new Intent(app, com.game.nachosmaker.Test.class));
		Intent chooser = nextStarted(screen);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("application/octet-stream", send.getType());
		assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/pic0.png"));
	}
}
