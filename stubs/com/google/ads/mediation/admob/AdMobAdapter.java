// Stand-in for the ad SDK's adapter class (an ad service, not rebuilt): it only names the
// network that request extras are meant for.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
