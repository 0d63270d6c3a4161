/*
 * Exercises FoodMaker's category buttons, selector table and the mirror, undo and start over
 * buttons, reading DrawPicture's per-layer lists after each step.
 */
package com.game.nachosmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.ViewFlipper;

import com.game.nachosmaker.ui.DrawPicture;
import com.torlarix.android.nachos.R;

import org.junit.Test;

public class MakeTest extends AppTestBase {

	/**
	 * Each flipper page holds a linear layout of category buttons, picked by index.
	 */
	static View categoryButton(FoodMaker maker, int page, int index) {
		ViewFlipper flipper = maker.findViewById(R.id.flipper);
		return ((LinearLayout) flipper.getChildAt(page)).getChildAt(index);
	}

	@Test
	public void placeMirrorUndoAndStartOver() {
		FoodMaker maker = openMaker();
		ScrollView selector = maker.findViewById(R.id.materialSelector);
		View icecream = categoryButton(maker, 0, 1);

		// Picking a cell hides the selector, so the category is tapped again before the second
		// pick.
		icecream.performClick();
		cell(maker, 0, 0).performClick();
		assertEquals(View.INVISIBLE, selector.getVisibility());
		icecream.performClick();
		cell(maker, 0, 1).performClick();

		// Two picks give seven entries, the picks at indices 5 and 6, with the cooked form at the
		// same index in allPicCooked2.
		assertEquals(7, DrawPicture.allPicBack2.size());
		assertEquals(R.drawable.icecream0, DrawPicture.allPicBack2.get(5).getRid());
		assertEquals(R.drawable.icecream1, DrawPicture.allPicBack2.get(6).getRid());
		assertEquals(R.drawable.icecream_c_1, DrawPicture.allPicCooked2.get(6).getRid());

		// button3 repeats the last placed item at the next index; button4 takes it off again.
		maker.findViewById(R.id.button3).performClick();
		assertEquals(R.drawable.icecream1, DrawPicture.allPicBack2.get(7).getRid());

		maker.findViewById(R.id.button4).performClick();
		assertEquals(7, DrawPicture.allPicBack2.size());

		// the mirror adds to the mirrored item's layer, not to the category open now
		categoryButton(maker, 0, 2).performClick();
		maker.findViewById(R.id.button3).performClick();
		assertEquals(R.drawable.icecream1, DrawPicture.allPicBack2.get(7).getRid());
		assertEquals(0, DrawPicture.allPicBack3.size());

		// Start over empties the layer list and the history.
		maker.findViewById(R.id.button2).performClick();
		assertEquals(0, DrawPicture.allPicBack2.size());
		assertEquals(0, DrawPicture.allPicHistory.size());

		// The same category button toggles the selector: shown on the first tap, hidden on the
		// second.
		icecream.performClick();
		assertEquals(View.VISIBLE, selector.getVisibility());
		icecream.performClick();
		assertEquals(View.INVISIBLE, selector.getVisibility());
	}

	/**
	 * Rows hold four cells, the last one the rest, and a blank row follows: dishes (33) give nine
	 * rows, the last with one cell; veg (35) on the second page gives nine, the last with three.
	 */
	@Test
	public void tableRowsHoldFourAndTheRest() {
		FoodMaker maker = openMaker();
		ScrollView selector = maker.findViewById(R.id.materialSelector);
		TableLayout dishes = (TableLayout) selector.getChildAt(0);
		// Nine rows plus the blank one make ten children.
		assertEquals(10, dishes.getChildCount());
		assertEquals(4, ((TableRow) dishes.getChildAt(7)).getChildCount());
		assertEquals(1, ((TableRow) dishes.getChildAt(8)).getChildCount());

		categoryButton(maker, 1, 0).performClick();
		TableLayout veg = (TableLayout) selector.getChildAt(0);
		assertEquals(10, veg.getChildCount());
		assertEquals(3, ((TableRow) veg.getChildAt(8)).getChildCount());
		// Row 8, cell 2 is item 8 × 4 + 2 = 34, the last of 35, landing in slot 5 with slot 4 left
		// null.
		cell(maker, 8, 2).performClick();
		assertEquals(R.drawable.veg34, DrawPicture.allPicBack5.get(5).getRid());
		assertNull(DrawPicture.allPicBack5.get(4));
	}
}
