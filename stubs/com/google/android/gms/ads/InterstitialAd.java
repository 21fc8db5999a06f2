// Stand-in for Google Mobile Ads' InterstitialAd (shows nothing): show() uses the loaded ad up, then onAdClosed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	String mUnitId;
	AdListener mListener;
	boolean mLoaded;

	public InterstitialAd(Context c) {}

	public void setAdUnitId(String id) { mUnitId = id; }
	public void setAdListener(AdListener l) { mListener = l; }
	public void loadAd(AdRequest r) { mLoaded = true; }
	public boolean isLoaded() { return mLoaded; }

	public void show() {
		if (!mLoaded) return;
		mLoaded = false;
		if (mListener != null) mListener.onAdClosed();
	}
}
