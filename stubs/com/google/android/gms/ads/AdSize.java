// Stand-in for the ad service, which no registry serves: there is no ad network here, so no ad ever loads.
package com.google.android.gms.ads;

public class AdSize {
    /** The banner size that the screens ask for. */
    public static final AdSize BANNER = new AdSize();
}
