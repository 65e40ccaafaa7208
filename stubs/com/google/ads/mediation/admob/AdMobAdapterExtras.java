// Stand-in for AdMob's old SDK (com.google.ads), which is not rebuilt: the extras go to no ad
// network, so none are kept.
package com.google.ads.mediation.admob;

public class AdMobAdapterExtras {
	public AdMobAdapterExtras addExtra(String key, Object value) {
		// Keeps nothing, unlike AdMob's, which stores the extra.
		return this;
	}
}
