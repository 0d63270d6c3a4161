package com.game.nachosmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.game.nachosmaker.data.DataRepository;
import com.game.nachosmaker.ui.DrawPicture;
import com.torlarix.android.nachos.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Gives each test a fresh app: the screens' relative files folder is the app's files folder,
 * the share folders lie in this test's external storage, and the canvas's shared lists are empty.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected DataRepository app;
	protected File files;

	@Before
	public void freshApp() throws Exception {
		app = (DataRepository) RuntimeEnvironment.getApplication();
		files = app.getFilesDir();
		Path link = Paths.get("data/data/com.torlarix.android.nachos/files");
		Files.createDirectories(link.getParent());
		Files.deleteIfExists(link);
		Files.createSymbolicLink(link, files.toPath().toAbsolutePath());
		String external = Environment.getExternalStorageDirectory().toString();
		FoodHandler.outpath = external + "/nochosmaker";
		FridgeHandler.outpath = FridgeEat.outpath = external + "/nachosmaker";
		new DrawPicture(app, null).resetPictureQuene();
		FoodMaker.isCooked = false;
		FoodMaker.sawAd = 0;
		FoodMaker.userHasDeleted = false;
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	protected <T extends Activity> ActivityController<T> build(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup();
	}

	protected <T extends Activity> T open(Class<T> screen, Intent intent) {
		return build(screen, intent).get();
	}

	/**
	 * Opens the launcher screen, taps one of its buttons and gives the intent that it starts.
	 */
	protected Intent fromStart(int buttonId) {
		NachosActivity start = open(NachosActivity.class, new Intent(app, NachosActivity.class));
		start.findViewById(buttonId).performClick();
		return nextStarted(start);
	}

	protected <T extends Activity> T fromStart(int buttonId, Class<T> screen) {
		return open(screen, fromStart(buttonId));
	}

	protected FoodMaker openMaker() {
		return fromStart(R.id.startGameButton, FoodMaker.class);
	}

	protected static View cell(Activity maker, int row, int col) {
		ScrollView selector = maker.findViewById(R.id.materialSelector);
		TableLayout table = (TableLayout) selector.getChildAt(0);
		return ((TableRow) table.getChildAt(row)).getChildAt(col);
	}

	/** Places the first dish and taps next, so the oven shows. */
	protected FoodMaker ovenShowing() {
		FoodMaker maker = openMaker();
		cell(maker, 0, 0).performClick();
		maker.findViewById(R.id.button5).performClick();
		return maker;
	}

	/**
	 * Places the first dish, cooks it and opens FoodHandler with the intent FoodMaker starts.
	 */
	protected FoodHandler openHandlerWithDish() {
		FoodMaker maker = ovenShowing();
		maker.findViewById(R.id.button5).performClick();
		return open(FoodHandler.class, nextStarted(maker));
	}
}
