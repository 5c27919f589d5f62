/*
 * Inflates activity_permissions by hand into an ActivityPermissionsBinding and shows the current
 * location grant on the switch. It then wires the switch to CheckedChangeRouter mode 0 and the
 * skip button to ClickHandler mode 3. requestLocationPermission is the public entry those
 * listeners can reach, and the result goes to PermissionResultListener mode 1.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import app.listeners.CheckedChangeRouter;
import app.listeners.ClickHandler;
import app.listeners.PermissionResultListener;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.karumi.dexter.Dexter;

import databinding.ActivityPermissionsBinding;

/**
 * Location permission screen of the first run: the switch asks for location through Dexter, skip
 * goes home.
 */
public final class PermissionsActivity extends AppCompatActivity {
    /**
     * Set in onCreate and null before it, so getBinding only returns views after creation.
     */
    public ActivityPermissionsBinding binding;

    public final ActivityPermissionsBinding getBinding() {
        return binding;
    }

    /**
     * Asks for fine and coarse location; PermissionResultListener mode 1 handles the answer.
     */
    public final void requestLocationPermission() {
        // Fine and coarse are asked together, so mode 1 receives one report covering both.
        Dexter.withActivity(this)
                .withPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .withListener(new PermissionResultListener(1, this))
                .check();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent; the binding's root is then what setContentView receives.
        View view = getLayoutInflater().inflate(R.layout.activity_permissions, null, false);
        // Views are looked up by id and cast; a root other than a LinearLayout makes the cast
        // throw.
        binding = new ActivityPermissionsBinding((LinearLayout) view,
                (SwitchCompat) view.findViewById(R.id.permission_switch), (Button) view.findViewById(R.id.skip_button));
        setContentView(binding.rootLayout);

        // The switch shows on while a location permission is held.
        binding.permissionSwitch.setChecked(
                ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED);
        // The listener is attached after setChecked, so setting the initial state does not trigger
        // a permission request.
        binding.permissionSwitch.setOnCheckedChangeListener(new CheckedChangeRouter(this, 0));
        binding.skipButton.setOnClickListener(new ClickHandler(3, this));
    }
}
