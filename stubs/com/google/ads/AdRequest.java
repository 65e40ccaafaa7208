// Stand-in for AdMob's old SDK (com.google.ads), which is not rebuilt: a request only keeps its
// keywords and is never sent.
package com.google.ads;

import com.google.ads.mediation.admob.AdMobAdapterExtras;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdRequest {
	final Set<String> keywords = new LinkedHashSet<String>();

	public void addKeyword(String keyword) {
		keywords.add(keyword);
	}

	/**
	 * Drops the extras; AdMob's AdRequest keeps them.
	 */
	public void setNetworkExtras(AdMobAdapterExtras extras) {
	}
}
