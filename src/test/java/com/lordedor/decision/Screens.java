/*
 * Test helpers that reach each screen the way the app does: the splash opens ActivityWhat, buttons
 * start the next activity, and that started intent builds the next screen. Each click is followed
 * by idling the main looper, so dialogs and posted work complete before anything is read.
 */
package com.lordedor.decision;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * Drives the screens as a user would, each started from the intent the screen before it started.
 */
final class Screens {

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup runs create, start and resume, so the screen's views are ready.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The intent that the activity started last, after checking that it opens the screen. */
	static Intent started(Activity activity, Class<? extends Activity> screen) {
		// Takes the intent off Robolectric's queue of started activities, so each one can be read
		// only once. If nothing was started the intent is null and the next line throws.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static <T extends Activity> T next(Activity activity, int button, Class<T> screen) {
		activity.findViewById(button).performClick();
		idle();
		// Idling first lets the click's posted work finish before the started intent is read.
		return start(screen, started(activity, screen));
	}

	/** ActivityWhat as the splash opens it. */
	static ActivityWhat choices() {
		ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).create().get();
		// 3000 ms is the splash's delay, after which it has started ActivityWhat.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		return start(ActivityWhat.class, started(splash, ActivityWhat.class));
	}

	static void addChoice(ActivityWhat what, String name, String reasons) {
		what.findViewById(R.id.btAdd).performClick();
		fillChoiceDialog(name, reasons);
	}

	/** Fills the open choice dialog and presses OK. */
	static void fillChoiceDialog(String name, String reasons) {
		AlertDialog dialog = dialog();
		((TextView) dialog.findViewById(R.id.dialog_newDecision_txtName)).setText(name);
		((TextView) dialog.findViewById(R.id.dialog_newDecision_txtReasons)).setText(reasons);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** ActivityWhichReason for Tea "cheap，healthy" against Coffee "tasty". */
	static ActivityWhichReason teaAndCoffeeReasons() {
		ActivityWhat what = choices();
		addChoice(what, "Tea", "cheap，healthy");
		addChoice(what, "Coffee", "tasty");
		return next(what, R.id.btBottomNext, ActivityWhichReason.class);
	}

	static AlertDialog dialog() {
		idle();
		// Idles first so that a dialog a click posts is already shown and can be returned.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static View row(Activity activity, int list, int position) {
		ListView listView = activity.findViewById(list);
		// Passes no convertView, so the row is a new, detached view built from the adapter's
		// current data, not the one on screen.
		return listView.getAdapter().getView(position, null, listView);
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static int color(View view) {
		// Works only for views whose background is a ColorDrawable.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	static GlobalDataModule data(Intent intent) {
		return (GlobalDataModule) intent.getSerializableExtra("globaldata");
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
