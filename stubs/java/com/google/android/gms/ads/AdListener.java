/*
 * Stand-in for the ad service's listener, which no registry serves: as no ad ever loads, nothing
 * calls it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
