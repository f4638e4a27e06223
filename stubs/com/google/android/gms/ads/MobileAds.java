// Stand-in for Google Mobile Ads, an ad service that isn't rebuilt here: no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    /**
     * Empty here, so no SDK setup runs, unlike the real initialize.
     */
    public static void initialize(Context context) {
    }
}
