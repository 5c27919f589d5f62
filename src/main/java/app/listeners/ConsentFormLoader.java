package app.listeners;

import J3.S_2;
import J3.T_2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.MainActivity1;

import g6.h_2;

/**
 * Receives a loaded consent form and shows it in a full-screen dialog.
 */
public final class ConsentFormLoader implements B4.c_2 {
    public final MainActivity1 activity;

    public ConsentFormLoader(MainActivity1 mainActivity1) {
        this.activity = mainActivity1;
    }

    /**
     * The form is shown only when the status reads 2. Any other status returns without showing
     * anything.
     */
    @Override
    public void p(J3.i consentForm) {
        boolean staticFlag = MainActivity1.staticFlag;
        MainActivity1 mainActivity1 = this.activity;
        T_2 consentInformation = mainActivity1.consentInformation;
        // Both reads of consentInformation need a non-null value; otherwise the method ends by
        // throwing.
        if (consentInformation != null) {
            Log.e("checkConsentStatus", String.valueOf(consentInformation.a()));
            T_2 currentInformation = mainActivity1.consentInformation;
            if (currentInformation != null) {
                if (currentInformation.a() == 2) {
                    ConsentFallback consentFallback = new ConsentFallback(mainActivity1);
                    Handler mainHandler = J3.A_2.a;
                    // Off the main thread this throws before any form state changes.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw new IllegalStateException("Method must be call on main thread.");
                    }
                    // The form may only be shown once.
                    if (!consentForm.h.compareAndSet(false, true)) {
                        // When the flag was already set, the error is reported and the fallback
                        // rechecks consent instead of showing the form.
                        new S_2(3,
                                !consentForm.l ? "ConsentForm#show can only be invoked once."
                                : "Privacy options form is being loading. Please try again later.").a();
                        consentFallback.abortConsent();
                    } else {
                        J3.n_2 formView = consentForm.g;
                        J3.b_2 formBridge = formView.x;
                        J3.l_2 task = new J3.l_2(formBridge, 0);
                        formView.w.post(task);
                        J3.f_2 lifecycleCallbacks = new J3.f_2(consentForm, mainActivity1);
                        // The same callbacks object is also stored in consentForm.k.
                        consentForm.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                        consentForm.k.set(lifecycleCallbacks);
                        consentForm.b.a = mainActivity1;
                        Dialog dialog = new Dialog(mainActivity1, android.R.style.Theme_Translucent_NoTitleBar);
                        dialog.setContentView(consentForm.g);
                        // Back and outside touches cannot dismiss the dialog, so only the form can
                        // close it.
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        // Without a window the dialog cannot be sized, so the error is reported
                        // and the fallback runs.
                        if (window == null) {
                            new S_2(3, "Activity with null windows is passed in.").a();
                            consentFallback.abortConsent();
                        } else {
                            // -1 fills both dimensions, and colour 0 is fully transparent, so only
                            // the form content is visible.
                            window.setLayout(-1, -1);
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            window.setFlags(16777216, 16777216);
                            com.bumptech.glide.d_2.D(window, false);
                            consentForm.j.set(consentFallback);
                            dialog.show();
                            // The dialog reference is stored only after show() returns.
                            consentForm.f = dialog;
                            consentForm.g.a("UMP_messagePresented", "");
                        }
                    }
                }
                return;
            }
            h_2.h("consentInformation");
            throw null;
        }
        h_2.h("consentInformation");
        throw null;
    }
}
