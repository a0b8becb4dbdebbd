/*
 * Consent-form listener bound to a ConsentManager: a selected status is first passed to
 * ConsentInformation for the manager's context and then mirrored into the manager's personalized
 * flag, while an error reason is shown as a long toast.
 */
package app.ads.consent;

import android.widget.Toast;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class ConsentListener extends ConsentFormListener {

    public final ConsentManager manager;

    public ConsentListener(ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        if (manager.form != null)
            manager.form.b();
    }

    @Override
    public void b() {

    }

    @Override
    public void a(ConsentStatus consentStatus, Boolean aBoolean) {
        ConsentInformation.a(manager.context).a(consentStatus);
        // Only PERSONALIZED counts as personalized; any other status stores false.
        if (consentStatus == ConsentStatus.PERSONALIZED)
            manager.setPersonalized(true);
        else
            manager.setPersonalized(false);
    }

    @Override
    public void a(String errorReason) {
        Toast.makeText(manager.context, errorReason, Toast.LENGTH_LONG).show();
    }
}
