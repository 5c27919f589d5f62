/*
 * Handles dismissal of the consent form by asking the main activity to check consent status again.
 * It reads the activity's consentInformation at the moment of dismissal, not when the listener was
 * built.
 */
package app.listeners;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.MainActivity1;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rechecks consent on the activity when the consent form is dismissed. Requires consentInformation
 * to be set; otherwise it throws.
 */
public final class ConsentFallback implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity1 activity;

    public ConsentFallback(MainActivity1 mainActivity1) {
        this.activity = mainActivity1;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        MainActivity1 mainActivity1 = this.activity;
        ConsentInformation consentInformation = mainActivity1.consentInformation;
        if (consentInformation != null) {
            consentInformation.getConsentStatus();
            mainActivity1.checkConsentStatus();
            return;
        }
        // Reached only when consentInformation was never assigned; this throws Kotlin's
        // uninitialized-property exception, so the throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
        throw null;
    }
}
