// Stand-in for the Google Mobile Ads SDK: there is no ad network here, so no ad is ever loaded and the banner stays empty.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
