// Stand-in for the ad SDK's banner view, which no registry here serves: an empty view that
// serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// No ad is shown, so the banner takes no room from the screen.
		setMeasuredDimension(0, 0);
	}

	/**
	 * Size is ignored, unlike the real AdView, which keeps it.
	 */
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}
}
