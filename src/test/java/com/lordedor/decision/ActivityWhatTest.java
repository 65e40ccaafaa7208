/*
 * Checks the choice list screen: adding, editing in place, modifying and deleting through the
 * long-press menu, and the checks the next button makes before it hands the choices and their
 * reason pairs to ActivityWhichReason. Each test starts the screen the way the splash opens it,
 * through Screens.choices.
 */
package com.lordedor.decision;

import static com.lordedor.decision.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ActivityWhatTest {

	@Test
	public void addShowsNumberedColouredRows() {
		ActivityWhat what = choices();
		// The reasons are split on the full-width comma, and the row shows them joined by a plain
		// comma.
		addChoice(what, "Tea", "cheap，healthy");
		addChoice(what, "Coffee", "tasty");

		View row = row(what, R.id.decisionList, 0);
		assertEquals("1", text(row, R.id.txtNum));
		assertEquals("Tea", text(row, R.id.txtName));
		assertEquals("cheap,healthy", text(row, R.id.txtReason));
		View square = row.findViewById(R.id.layoutDecisionCellFront);
		// Row colours follow the position: cube_list_0 for the first row and cube_list_1 for the
		// second.
		assertEquals(what.getResources().getColor(R.color.cube_list_0), color(square));
		// large 22 + small 14 + 30 px at the default density
		assertEquals(66, square.getLayoutParams().width);
		row = row(what, R.id.decisionList, 1);
		assertEquals("2", text(row, R.id.txtNum));
		assertEquals(what.getResources().getColor(R.color.cube_list_1),
				color(row.findViewById(R.id.layoutDecisionCellFront)));
	}

	@Test
	public void tappingARowEditsItInPlace() {
		ActivityWhat what = choices();
		addChoice(what, "Tea", "cheap");
		addChoice(what, "Coffee", "tasty");
		ListView list = what.findViewById(R.id.decisionList);

		list.performItemClick(row(what, R.id.decisionList, 1), 1, 0);
		AlertDialog dialog = dialog();
		assertEquals("Coffee", text(dialog.getWindow().getDecorView(), R.id.dialog_newDecision_txtName));
		assertEquals("tasty", text(dialog.getWindow().getDecorView(), R.id.dialog_newDecision_txtReasons));
		fillChoiceDialog("Juice", "sweet");

		// Still two rows, because OK in an edit dialog replaces the tapped choice instead of
		// adding one.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Juice", text(row(what, R.id.decisionList, 1), R.id.txtName));
		assertEquals("sweet", text(row(what, R.id.decisionList, 1), R.id.txtReason));
	}

	@Test
	public void longPressMenuModifiesAndDeletes() {
		ActivityWhat what = choices();
		addChoice(what, "Tea", "cheap");
		addChoice(what, "Coffee", "tasty");
		ListView list = what.findViewById(R.id.decisionList);
		// Lets the list lay out, since getChildAt reads the attached row views, which row() does
		// not need.
		idle();

		list.getChildAt(0).performLongClick();
		// Item 0 of the long-press menu modifies the choice and item 1 deletes it.
		shadowOf(dialog()).clickOnItem(0);
		AlertDialog dialog = dialog();
		assertEquals("Tea", text(dialog.getWindow().getDecorView(), R.id.dialog_newDecision_txtName));
		fillChoiceDialog("Green tea", "cheap");
		assertEquals("Green tea", text(row(what, R.id.decisionList, 0), R.id.txtName));

		list.getChildAt(0).performLongClick();
		shadowOf(dialog()).clickOnItem(1);
		idle();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Coffee", text(row(what, R.id.decisionList, 0), R.id.txtName));
	}

	@Test
	public void nextChecksTheChoicesBeforeOpeningTheReasons() {
		ActivityWhat what = choices();
		what.findViewById(R.id.btBottomNext).performClick();
		assertError(what, R.string.no_enough_choices);

		addChoice(what, "Tea", "cheap");
		addChoice(what, "Coffee", "cheap");
		what.findViewById(R.id.btBottomNext).performClick();
		// Tea and Coffee share the single reason cheap, which is too few to compare.
		assertError(what, R.string.no_enough_reasons);

		addChoice(what, "Juice", "");
		what.findViewById(R.id.btBottomNext).performClick();
		// Juice's empty reasons give no_empty_string, even though there is still only one distinct
		// reason.
		assertError(what, R.string.no_empty_string);

		ListView list = what.findViewById(R.id.decisionList);
		list.performItemClick(row(what, R.id.decisionList, 2), 2, 0);
		fillChoiceDialog("Juice", "sweet,healthy");
		what.findViewById(R.id.btBottomNext).performClick();
		Intent intent = started(what, ActivityWhichReason.class);
		List<Map<String, Object>> pairs = data(intent).activityReasonData;
		// The distinct reasons are cheap, sweet and healthy, and 3 reasons make 3 × 2 / 2 = 3
		// pairs, each starting at level "2".
		assertEquals(3, pairs.size());
		for (Map<String, Object> pair : pairs)
			assertEquals("2", pair.get("seekbar"));
		assertTrue(what.isFinishing());
	}

	@Test
	public void withoutDataTheListIsEmpty() {
		// Started without the splash's intent, so there is no GlobalDataModule.
		ActivityWhat what = Robolectric.setupActivity(ActivityWhat.class);
		ListView list = what.findViewById(R.id.decisionList);
		assertEquals(0, list.getAdapter().getCount());
	}

	private static void assertError(ActivityWhat what, int message) {
		AlertDialog dialog = dialog();
		assertEquals(what.getString(message), shadowOf(dialog).getMessage().toString());
		dialog.dismiss();
	}
}
