/*
 * Checks the result screen reached through the reasons screen: the best choice, the trust line,
 * the pie chart URL, and the ad banners, whose kinds depend on the default locale. It also checks
 * that back returns to the reasons with their levels kept, that starting over asks first, and that
 * without data the screen hands over to ActivityWhat.
 */
package com.lordedor.decision;

import static com.lordedor.decision.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.domob.android.ads.DomobAdView;

import com.google.ads.AdView;
import com.tencent.exmobwin.banner.TAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultTest {

	@Test
	public void ratedReasonsPickTheBestChoice() {
		// With the US default locale the second banner is an AdView and the third layout stays
		// empty. The Chinese test below gets a DomobAdView and a TAdView instead.
		Locale.setDefault(Locale.US);
		ActivityResult result = coffeeResult();

		assertEquals("Coffee", text(result.getWindow().getDecorView(), R.id.txtBestResult));
		assertTrue(text(result.getWindow().getDecorView(), R.id.txtTrust).matches("Trust: (99|100)%"));
		int width = result.getResources().getDisplayMetrics().widthPixels;
		// Coffee's 9/11 is tasty's weight, and Tea's 2/11 is cheap's 1/11 plus healthy's 1/11, the
		// weights of the consistent matrix in AHPComputeWeightTest. The size is 0.618 of the
		// screen width by 0.618 of that, so a 320 px width gives 197x122.
		assertPie(result, (int) (width * 0.618) + "x" + (int) (width * 0.618 * 0.618), 9.0 / 11, 2.0 / 11);
		assertEquals("Coffee", banner(result, R.id.layoutAd1, AdView.class));
		assertEquals("Tea", banner(result, R.id.layoutAd2, AdView.class));
		assertEquals(0, ((LinearLayout) result.findViewById(R.id.layoutAd3)).getChildCount());
	}

	@Test
	public void unratedReasonsWeighEqually() {
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		ActivityResult result = next(teaAndCoffeeReasons(), R.id.btBottomNext, ActivityResult.class);

		assertEquals("Tea", text(result.getWindow().getDecorView(), R.id.txtBestResult));
		assertEquals("Trust: 100%", text(result.getWindow().getDecorView(), R.id.txtTrust));
		// No ratings leaves every pair at level 2, so cheap, healthy and tasty weigh 1/3 each, and
		// Tea, with two of them, scores 2/3. With a null size the chart size is not checked.
		assertPie(result, null, 2.0 / 3, 1.0 / 3);
		assertEquals("Tea", banner(result, R.id.layoutAd1, AdView.class));
		assertEquals("Tea", banner(result, R.id.layoutAd2, DomobAdView.class));
		LinearLayout layoutAd3 = result.findViewById(R.id.layoutAd3);
		assertTrue(layoutAd3.getChildAt(0) instanceof TAdView);
	}

	@Test
	public void backKeepsTheLevels() {
		ActivityWhichReason which = next(coffeeResult(), R.id.btBottomBack, ActivityWhichReason.class);
		int[] levels = { 2, 4, 4 };
		for (int i = 0; i < 3; i++) {
			SeekBar seekBar = row(which, R.id.listReasonCompare, i).findViewById(R.id.seekBarChoice);
			// Progress 460, set by coffeeResult, reads back as level 4, while the untouched first
			// row keeps the default level 2.
			assertEquals(levels[i], seekBar.getProgress() / 100);
		}
	}

	@Test
	public void startOverAsksFirst() {
		ActivityResult result = coffeeResult();
		result.findViewById(R.id.btBottomNext).performClick();
		AlertDialog dialog = dialog();
		assertEquals(result.getString(R.string.sure_to_refresh), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertNull(shadowOf(result).getNextStartedActivity());
		assertFalse(result.isFinishing());

		result.findViewById(R.id.btBottomNext).performClick();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// Confirming opens ActivityWhat with an empty choice list rather than the current choices.
		assertTrue(data(started(result, ActivityWhat.class)).activityWhatData.isEmpty());
		assertTrue(result.isFinishing());
	}

	@Test
	public void withoutDataActivityWhatOpensInstead() {
		// Built with no intent extras, so there is no GlobalDataModule to show.
		ActivityResult result = Robolectric.setupActivity(ActivityResult.class);
		assertNull(data(started(result, ActivityWhat.class)));
		assertTrue(result.isFinishing());
	}

	/** Tea "cheap,healthy" against Coffee "tasty": cheap = healthy, both far less than tasty. */
	static ActivityResult coffeeResult() {
		ActivityWhichReason which = teaAndCoffeeReasons();
		for (int i = 1; i < 3; i++) {
			SeekBar seekBar = row(which, R.id.listReasonCompare, i).findViewById(R.id.seekBarChoice);
			// 460 / 100 gives level 4 on rows 1 and 2, the two pairs with tasty, while row 0,
			// cheap against healthy, stays at level 2.
			seekBar.setProgress(460);
			// setProgress does not call the tracking callbacks, so the end of a drag is fired by
			// hand.
			shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
		}
		ActivityResult result = next(which, R.id.btBottomNext, ActivityResult.class);
		// The latest alert dialog is the waiting one that pressing next on the reasons screen
		// opens.
		assertTrue(dialog().findViewById(R.id.progressBar1).isShown());
		return result;
	}

	/** The chart's size, when given, and its scores, the best first. */
	private static void assertPie(ActivityResult result, String size, double... scores) {
		String url = shadowOf((android.webkit.WebView) result.findViewById(R.id.webPie)).getLastLoadedUrl();
		if (size != null)
			assertTrue(url, url.contains("&chs=" + size + "&"));
		// Takes everything after the 7 characters of "&chd=t:", so chd must be the URL's last
		// parameter, or the last value would not parse.
		String[] values = url.substring(url.indexOf("&chd=t:") + 7).split(",");
		assertEquals(scores.length, values.length);
		for (int i = 0; i < scores.length; i++)
			assertEquals(scores[i], Double.parseDouble(values[i]), 1e-9);
	}

	private static String banner(ActivityResult result, int layout, Class<? extends TextView> type) {
		TextView banner = (TextView) ((LinearLayout) result.findViewById(layout)).getChildAt(0);
		// Compares exact classes, so a subclass of the expected banner type fails.
		assertEquals(type, banner.getClass());
		return banner.getText().toString();
	}
}
