// Stand-in for the Facebook Audience Network SDK: there is no ad network here, so every load answers 'no fill' and nothing is shown.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
