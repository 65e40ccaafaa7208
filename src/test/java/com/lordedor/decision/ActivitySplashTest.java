/*
 * Checks that the launcher intent opens ActivitySplash, which shows an image and after exactly
 * 3000 ms of main-looper time opens ActivityWhat with an empty GlobalDataModule and finishes. It
 * also checks that after back and teardown, nothing is started.
 */
package com.lordedor.decision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {

	@Test
	public void opensActivityWhatWithEmptyDataAfterThreeSeconds() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lordedor.decision");
		assertEquals(ActivitySplash.class.getName(), launch.getComponent().getClassName());
		// Only created, so the delayed launch waits on the main looper, whose clock the test
		// advances by hand.
		ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, launch).create().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof ImageView);
		// 2999 ms is one short of the delay, so nothing may have started yet; the next 1 ms
		// reaches it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
		assertNull(shadowOf(splash).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(ActivityWhat.class.getName(), next.getComponent().getClassName());
		GlobalDataModule data = (GlobalDataModule) next.getSerializableExtra("globaldata");
		assertTrue(data.activityWhatData.isEmpty());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backDuringTheSplashStartsNothing() {
		ActivityController<ActivitySplash> controller = Robolectric.buildActivity(ActivitySplash.class).setup();
		controller.get().onBackPressed();
		// The screen is torn down before the clock passes 3000 ms, so any launch still pending
		// would run afterwards.
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
