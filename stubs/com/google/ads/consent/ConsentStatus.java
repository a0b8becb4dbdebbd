// Stand-in for the ad consent SDK (an ad service, not rebuilt): the consent a user gave.
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN
}
