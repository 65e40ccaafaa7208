/*
 * Checks the reasons screen, where each row compares two reasons on a 0..500 slider whose level is
 * progress / 100, shown as text and as one highlighted square out of five. It also checks that the
 * waiting dialog closes with the screen, that back keeps the ratings, that all three screens have
 * the Exit menu, and that without data the screen hands over to ActivityWhat.
 */
package com.lordedor.decision;

import static com.lordedor.decision.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityWhichReasonTest {

	@Test
	public void sliderShowsAndStoresTheLevel() {
		ActivityWhichReason which = teaAndCoffeeReasons();
		View row = row(which, R.id.listReasonCompare, 0);
		assertEquals("“cheap” compared with “healthy”", text(row, R.id.txtReasonCompare));
		SeekBar seekBar = row.findViewById(R.id.seekBarChoice);
		assertEquals(500, seekBar.getMax());
		// Unrated pairs start at level 2, matching the "2" that ActivityWhat stores for each pair.
		assertLevel(which, row, 2);

		seekBar.setProgress(460);
		// The level changes as soon as the progress does, before the drag ends: 460 / 100 = 4.
		assertLevel(which, row, 4);
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
		// row() builds a fresh view from the adapter, so level 4 here shows the level was stored,
		// while row 1 is untouched.
		assertLevel(which, row(which, R.id.listReasonCompare, 0), 4);
		assertLevel(which, row(which, R.id.listReasonCompare, 1), 2);

		// touching another row's thumb without moving it keeps that row's level
		seekBar = row(which, R.id.listReasonCompare, 1).findViewById(R.id.seekBarChoice);
		shadowOf(seekBar).getOnSeekBarChangeListener().onStartTrackingTouch(seekBar);
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
		assertLevel(which, row(which, R.id.listReasonCompare, 1), 2);
	}

	@Test
	public void waitingDialogClosesWithTheScreen() {
		ActivityController<ActivityWhichReason> controller = Robolectric
				.buildActivity(ActivityWhichReason.class, teaAndCoffeeReasons().getIntent()).setup();
		controller.get().findViewById(R.id.btBottomNext).performClick();
		AlertDialog waiting = dialog();
		assertTrue(waiting.isShowing());
		controller.pause().stop().destroy();
		// Destroying the screen must also dismiss its waiting dialog.
		assertFalse(waiting.isShowing());
	}

	@Test
	public void backOpensTheSameChoices() {
		ActivityWhichReason which = teaAndCoffeeReasons();
		SeekBar seekBar = row(which, R.id.listReasonCompare, 2).findViewById(R.id.seekBarChoice);
		// 145 / 100 is level 1.
		seekBar.setProgress(145);
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);

		ActivityWhat what = next(which, R.id.btBottomBack, ActivityWhat.class);
		assertEquals("Tea", text(row(what, R.id.decisionList, 0), R.id.txtName));
		assertEquals("Coffee", text(row(what, R.id.decisionList, 1), R.id.txtName));
		assertTrue(which.isFinishing());
		// unchanged choices keep their rated pairs
		which = next(what, R.id.btBottomNext, ActivityWhichReason.class);
		assertLevel(which, row(which, R.id.listReasonCompare, 2), 1);
	}

	@Test
	public void exitMenuFinishesEachScreen() {
		ActivityResult result = ActivityResultTest.coffeeResult();
		for (Activity screen : new Activity[] { choices(), teaAndCoffeeReasons(), result }) {
			// Menu item id 1 is Exit on the choices, reasons and result screens alike.
			assertEquals("Exit", shadowOf(screen).getOptionsMenu().findItem(1).getTitle().toString());
			shadowOf(screen).clickMenuItem(1);
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void withoutDataActivityWhatOpensInstead() {
		ActivityWhichReason which = Robolectric.setupActivity(ActivityWhichReason.class);
		Intent intent = started(which, ActivityWhat.class);
		// Without a GlobalDataModule the screen hands over to ActivityWhat, which gets no data
		// either.
		assertNull(data(intent));
		assertTrue(which.isFinishing());
	}

	/** The level's text, and its square in the chosen colour with the others in theirs. */
	private static void assertLevel(Activity screen, View row, int level) {
		assertEquals(level, ((SeekBar) row.findViewById(R.id.seekBarChoice)).getProgress() / 100);
		assertEquals(screen.getResources().getStringArray(R.array.reason_compare_list)[level],
				text(row, R.id.txtImportance));
		int[] squares = { R.id.layoutSquare0, R.id.layoutSquare1, R.id.layoutSquare2,
				R.id.layoutSquare3, R.id.layoutSquare4 };
		for (int i = 0; i < 5; i++) {
			// Adds i to a colour id, so choose_rate_0..4 and choose_rate_0_0..4 must have
			// consecutive ids. For example, level 2 colours square 2 with choose_rate_0 + 2 and
			// the other squares with their choose_rate_0_ shades.
			int expected = i == level ? R.color.choose_rate_0 + i : R.color.choose_rate_0_0 + i;
			assertEquals(screen.getResources().getColor(expected), color(row.findViewById(squares[i])));
		}
	}
}
