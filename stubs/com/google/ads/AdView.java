// Stand-in for AdMob's old SDK (com.google.ads), which is not rebuilt: a plain banner that shows
// the keywords of the request it loads, with no network.
package com.google.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		setMinimumWidth(adSize.width);
		setMinimumHeight(adSize.height);
	}

	/**
	 * Shows the keywords as text, whereas AdMob's loadAd fetches an ad.
	 */
	public void loadAd(AdRequest request) {
		setText(TextUtils.join(",", request.keywords));
	}
}
