// Stand-in for Google Mobile Ads' AdView (shows nothing): a plain View that records its request.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	AdSize mSize;
	String mUnitId;
	AdRequest mRequest;

	public AdView(Context c) { super(c); }

	public void setAdSize(AdSize s) { mSize = s; }
	public void setAdUnitId(String id) { mUnitId = id; }
	public void loadAd(AdRequest r) { mRequest = r; }
}
