/*
 * Boots the app the way Android would and starts the launcher activity from the package's launch
 * intent. It then follows up to five screen-to-screen hops, letting the main looper run ten
 * seconds each time and starting whatever the current screen asked for. It prints the final screen
 * and its visible texts, then checks that a first run lands on the language screen opened from the
 * splash.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.TranslatorActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter.LevelApp;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start as Android does it, on the Robolectric host: the manifest's Application, then the
 * launcher activity, following each screen it starts. README's start command runs this and prints
 * the screen reached and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstRunReachesTheLanguageScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(LevelApp.class, app.getClass());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = start(launch);
        // Five hops caps the walk, so a loop of screens ends the test instead of hanging. The walk
        // stops early when a screen starts nothing within ten idle seconds.
        for (int hop = 0; hop < 5; hop++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) break;
            screen = start(next);
        }
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        System.out.println("It shows: " + texts(screen.getWindow().getDecorView(), new ArrayList<>()));
        assertEquals(TranslatorActivity.class, screen.getClass());
        // The extra tells the language screen it was reached from the splash rather than from
        // home.
        assertEquals("splash", screen.getIntent().getStringExtra("flowCheck"));
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Only explicit intents work here: the class is loaded from the component name, so an
        // intent without a component throws.
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the returned screen is in
        // the state a user would see.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> texts(View view, List<String> out) {
        // A view that isn't visible skips its whole subtree, so only texts a user could see are
        // collected. Empty TextViews are skipped too.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
        return out;
    }
}
