// Stand-in for the AdMob SDK's adapter class; AdRequest.Builder only takes it as a key.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
