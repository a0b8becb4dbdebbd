// Stand-in for the ad consent SDK (an ad service, not rebuilt): what the consent form reports.
package com.google.ads.consent;

public abstract class ConsentFormListener {

    /** Loaded. */
    public void a() {
    }

    /** Opened. */
    public void b() {
    }

    /** Closed with the user's choice. */
    public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    /** Failed. */
    public void a(String errorDescription) {
    }
}
