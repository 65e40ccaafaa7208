// Stand-in for the Domob ad SDK, which is not rebuilt: a plain banner that shows its keyword,
// with no network.
package cn.domob.android.ads;

import android.content.Context;
import android.widget.TextView;

public class DomobAdView extends TextView {
	public DomobAdView(Context context, String publisherId, String size) {
		super(context);
		setHint(size);
	}

	public void setKeyword(String keyword) {
		setText(keyword);
	}
}
