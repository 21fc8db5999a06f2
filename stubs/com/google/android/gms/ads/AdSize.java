// Stand-in for Google Mobile Ads' AdSize: a banner size.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize FULL_BANNER = new AdSize(468, 60);
	final int mWidth, mHeight;

	public AdSize(int w, int h) {
		mWidth = w;
		mHeight = h;
	}
}
