/*
 * Checks what LevelApp does on start. It fills the placements in LevelApp.remoteDataModel from
 * Remote Config, so an unset key leaves an empty ad unit id. It also stores "first_launch" in the
 * default preferences once. The test then runs onCreate again with one default set, to show that
 * the stored value is kept and the new Remote Config value is picked up.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelAppTest {

    @Test
    public void startFillsBannerPlacementsFromRemoteConfigAndStoresFirstLaunchOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the application class named in the manifest, so its onCreate has
        // already run once here.
        assertEquals(LevelApp.class, app.getClass());
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is set on Remote Config: every placement keeps its empty ad unit.
        assertNotNull(LevelApp.remoteDataModel);
        assertEquals("", LevelApp.remoteDataModel.getHome_Screen_Top().id);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(prefs.contains("first_launch"));
        // A later start keeps the first value.
        prefs.edit().putLong("first_launch", 1L).apply();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setDefaultsAsync(Collections.<String, Object>singletonMap("Home_Screen_Top", "unit-home-top"));
        try {
            // The second onCreate acts as a later start. first_launch must stay 1, Home_Screen_Top
            // must take the default set above, and Home_Screen_Bottom, with no default, stays
            // empty.
            app.onCreate();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1L, prefs.getLong("first_launch", 0L));
            assertEquals("unit-home-top", LevelApp.remoteDataModel.getHome_Screen_Top().id);
            assertEquals("", LevelApp.remoteDataModel.getHome_Screen_Bottom().id);
        } finally {
            // The Remote Config instance is shared, so its defaults are reset even when an
            // assertion fails.
            config.setDefaultsAsync(Collections.emptyMap());
        }
    }
}
