// Stand-in for the ad consent SDK (an ad service, not rebuilt): the answer of a consent lookup.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void a(ConsentStatus consentStatus);

    void a(String errorDescription);
}
