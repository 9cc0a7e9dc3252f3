/* Stand-in for the ads SDK's banner view: loading shows a light grey box of the set size, marked
   "Ad", centred in the view. No network. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private AdSize size;

    public AdView(Context context) {
        super(context);
    }

    // No ad server here, so the unit id is not needed.
    public void setAdUnitId(String adUnitId) {}

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void loadAd(AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        TextView box = new TextView(getContext());
        box.setText("Ad");
        box.setTextColor(Color.DKGRAY);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        // With no size set this throws NullPointerException, where the SDK's AdView throws
        // IllegalStateException.
        addView(box, new LayoutParams(Math.round(size.width * density), Math.round(size.height * density),
                Gravity.CENTER));
    }
}
