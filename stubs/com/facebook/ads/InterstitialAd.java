// Stand-in for the Facebook Audience Network SDK: there is no ad network here, so every load answers 'no fill' and nothing is shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;

    private final Runnable noFill = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onError(InterstitialAd.this, AdError.NO_FILL);
            }
        }
    };

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always answers NO_FILL through the listener on the main looper, unlike the real SDK, which
     * requests an ad and may call onAdLoaded.
     */
    public void loadAd() {
        handler.post(noFill);
    }

    /**
     * Always false here, since no ad is ever loaded.
     */
    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
        handler.removeCallbacks(noFill);
    }
}
