// Stand-in for Tencent's MobWIN ad SDK, which is not rebuilt: an empty banner, with no network.
package com.tencent.exmobwin.banner;

import android.content.Context;
import android.view.View;

public class TAdView extends View {
	public TAdView(Context context) {
		super(context);
	}
}
