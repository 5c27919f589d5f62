package app;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appName() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("Live Earth Map", c.getString(com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R.string.app_name));
    }
}
