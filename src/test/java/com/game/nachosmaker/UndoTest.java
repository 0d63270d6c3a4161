package com.game.nachosmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.game.nachosmaker.ui.DrawPicture;
import com.torlarix.android.nachos.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

public class UndoTest extends AppTestBase {

	/**
	 * Undo walks back through the layers in the order items were placed; a dish goes whole, raw
	 * picture and cooked twin, so the next dish's pair lines up and cooks.
	 */
	@Test
	public void undoTakesADishWholeSoTheNextDishCooks() {
		FoodMaker maker = openMaker();
		MakeTest.categoryButton(maker, 0, 1).performClick();
		cell(maker, 0, 0).performClick();
		MakeTest.categoryButton(maker, 0, 0).performClick();
		cell(maker, 0, 0).performClick();

		maker.findViewById(R.id.button4).performClick();
		assertEquals(5, DrawPicture.allPic.size());
		assertEquals(5, DrawPicture.allPicCooked.size());
		assertEquals(6, DrawPicture.allPicBack2.size());

		MakeTest.categoryButton(maker, 0, 0).performClick();
		cell(maker, 0, 1).performClick();
		maker.findViewById(R.id.button5).performClick();
		DrawPicture canvas = maker.findViewById(R.id.canvas);
		canvas.draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
		assertEquals(R.drawable.dish_c_1, DrawPicture.allPicCooked.get(5).getRid());

		maker.findViewById(R.id.button4).performClick();
		maker.findViewById(R.id.button4).performClick();
		assertEquals(5, DrawPicture.allPicBack2.size());
		assertEquals(0, DrawPicture.allPicHistory.size());
	}

	/**
	 * An ice cream, skrups or topping goes with its cooked twin, so none of them comes back
	 * cooked on the oven page or the eat screen.
	 */
	@Test
	public void undoTakesTheCookedTwinOfEachTopping() {
		FoodMaker maker = openMaker();
		cell(maker, 0, 0).performClick();
		for (int category = 1; category <= 3; category++) {
			MakeTest.categoryButton(maker, 0, category).performClick();
			cell(maker, 0, 2).performClick();
		}
		for (int category = 1; category <= 3; category++) {
			maker.findViewById(R.id.button4).performClick();
		}
		assertEquals(5, DrawPicture.allPicCooked2.size());
		assertEquals(5, DrawPicture.allPicCooked3.size());
		assertEquals(5, DrawPicture.allPicCooked4.size());

		maker.findViewById(R.id.button5).performClick();
		maker.findViewById(R.id.imageView1).performClick();
		maker.findViewById(R.id.button5).performClick();
		for (ArrayList<?> cooked : new ArrayList[] {app.getPictureGroup7(), app.getPictureGroup8(),
				app.getPictureGroup9()}) {
			assertTrue(cooked.toString(), Collections.frequency(cooked, null) == cooked.size());
		}
	}
}
