// Stand-in for AdMob's old SDK (com.google.ads), which is not rebuilt: keeps the extras it is given.
package com.google.ads.mediation.admob;

import java.util.HashMap;
import java.util.Map;

public class AdMobAdapterExtras {
	final Map<String, Object> extras = new HashMap<String, Object>();

	public AdMobAdapterExtras addExtra(String key, Object value) {
		extras.put(key, value);
		return this;
	}
}
