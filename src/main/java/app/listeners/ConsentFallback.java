package app.listeners;

import J3.T_2;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.MainActivity1;

import g6.h_2;

/**
 * Rechecks consent on the activity when showing the form fails. Requires consentInformation to be
 * set; otherwise it throws.
 */
public final class ConsentFallback {
    public final MainActivity1 activity;

    public ConsentFallback(MainActivity1 mainActivity1) {
        this.activity = mainActivity1;
    }

    public final void abortConsent() {
        MainActivity1 mainActivity1 = this.activity;
        T_2 consentInformation = mainActivity1.consentInformation;
        if (consentInformation != null) {
            consentInformation.a();
            mainActivity1.checkConsentStatus();
            return;
        }
        h_2.h("consentInformation");
        throw null;
    }
}
