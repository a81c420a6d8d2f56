// Stand-in for the Facebook Audience Network SDK: there is no ad network here, so every load answers 'no fill' and nothing is shown.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
        // No ad comes, so the view stays empty.
    }

    @Override
    public void destroy() {
        removeAllViews();
    }
}
