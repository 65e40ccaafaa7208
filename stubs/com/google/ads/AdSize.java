// Stand-in for AdMob's old SDK (com.google.ads), which is not rebuilt: only what the app calls.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
