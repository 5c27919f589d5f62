// Stand-in for the ads helper library's settings holder (AppSettings), not served by any registry.
package settings;

import android.content.SharedPreferences;
import android.content.res.Resources;

/** The app's preferences and resources, filled by the Application before any screen reads them. */
public final class AppSettings {
    public static SharedPreferences preferences;
    public static Resources resources;

    private AppSettings() {
    }
}
