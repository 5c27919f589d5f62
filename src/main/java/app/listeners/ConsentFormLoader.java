/*
 * Drives two steps of the consent flow on the main activity. When consent info updates
 * successfully, it hands off to checkConsentStatus. When a form has loaded, it shows the form only
 * if consent is required. The shown form gets a ConsentFallback as its dismissal listener, which
 * calls checkConsentStatus again. Both steps read consentInformation from the activity.
 */
package app.listeners;

import android.util.Log;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.MainActivity1;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives a loaded consent form and shows it. It is also the consent update's success listener,
 * which loads the form.
 */
public final class ConsentFormLoader
        implements UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MainActivity1 activity;

    public ConsentFormLoader(MainActivity1 mainActivity1) {
        this.activity = mainActivity1;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        this.activity.checkConsentStatus();
    }

    /**
     * The form is shown only when the status reads REQUIRED. Any other status returns without showing
     * anything.
     */
    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        MainActivity1 mainActivity1 = this.activity;
        ConsentInformation consentInformation = mainActivity1.consentInformation;
        if (consentInformation != null) {
            // Logs the current status at error level before deciding whether to show the form.
            Log.e("checkConsentStatus", String.valueOf(consentInformation.getConsentStatus()));
            // consentInformation is read a second time instead of reusing the first value, and
            // both reads must be non-null to reach the show.
            ConsentInformation currentInformation = mainActivity1.consentInformation;
            if (currentInformation != null) {
                if (currentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                    ConsentFallback consentFallback = new ConsentFallback(mainActivity1);
                    consentForm.show(mainActivity1, consentFallback);
                }
                return;
            }
            // Each null path throws Kotlin's uninitialized-property exception naming
            // consentInformation; throw null only marks the branch as ending.
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
        throw null;
    }
}
