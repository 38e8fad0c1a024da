// Stand-in for Google Mobile Ads' AdView: an empty view that loads no ad. The ad service is not
// rebuilt here; this lets the screens that show a banner run.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
