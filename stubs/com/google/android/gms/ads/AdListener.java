// Stand-in for the ad service, which no registry serves: there is no ad network here, so no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called when a shown ad is closed. */
    public void onAdClosed() {
    }
}
