// Stand-in for the Facebook Audience Network SDK: there is no ad network here, so every load answers 'no fill' and nothing is shown.
package com.facebook.ads;

public interface Ad {
    void destroy();
}
