/*
 * Shows the weather layout and, on create, checks whether the GPS provider is on. If it is not, it
 * shows a yes/no dialog. Yes goes to DialogClickListener mode 2 with this activity; no goes to
 * DialogButtonListener mode 0.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.weather;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.DialogButtonListener;
import app.listeners.DialogClickListener;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;

/**
 * Weather screen, opened from home. While location is off it offers the location settings.
 */
public final class MainActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_weather);
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only GPS_PROVIDER is checked, so a device with only network location enabled still gets
        // the dialog.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getText(R.string.you_have_to_turn_on_gps));
            // DialogClickListener's default mode opens the location settings for request 102.
            builder.setPositiveButton(getResources().getText(R.string.yes), new DialogClickListener(2, this));
            // The negative listener gets no activity, so it cannot start anything from this
            // screen.
            builder.setNegativeButton(getResources().getText(R.string.no), new DialogButtonListener(0));
            // Checked only in onCreate, so switching GPS on later neither closes nor reshows the
            // dialog.
            builder.create().show();
        }
    }
}
