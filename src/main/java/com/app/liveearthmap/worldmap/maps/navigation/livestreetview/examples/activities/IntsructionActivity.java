/*
 * The continue button is handed to ClickHandler mode 1 with this activity. getNextStep builds the
 * intent for MainActivity1. continueWith asks Dexter for both location permissions and gives that
 * intent to PermissionCheckListener, which holds it until the answer comes back.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ClickHandler;
import app.listeners.PermissionCheckListener;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.karumi.dexter.Dexter;

/**
 * Instruction screen: its button asks for location through Dexter and, once granted, goes on to
 * the next screen (home).
 */
public final class IntsructionActivity extends AppCompatActivity {

    /**
     * The screen that follows this one.
     */
    public final Intent getNextStep() {
        // Built on the application context, so the intent does not hold this activity.
        return new Intent(getApplicationContext(), MainActivity1.class);
    }

    /**
     * Asks for location; PermissionCheckListener starts the given intent on a full grant.
     */
    public final void continueWith(Intent nextStep) {
        // Both permissions go in one Dexter request, so the listener gets a single combined report
        // for them.
        Dexter.withActivity(this)
                .withPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .withListener(new PermissionCheckListener(this, nextStep))
                .check();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_instruction);
        // Click handling lives in ClickHandler, chosen by mode 1 and given this activity.
        findViewById(R.id.continue_button).setOnClickListener(new ClickHandler(1, this));
    }
}
