/*
 * Checks that a data message handed to MyFirebaseMessagingService leads to WorkManager work tagged
 * with the MyWorker class name, and that the work finishes as SUCCEEDED.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void dataMessageRunsTheWorkerToSuccess() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // WorkManager starts as on a device: through the manifest's androidx.startup provider.
        Robolectric.setupContentProvider(InitializationProvider.class, ctx.getPackageName() + ".androidx-startup");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        // Only a data payload is given. The test expects even this small message to enqueue the
        // worker.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("k", "v").build());

        String tag = MyFirebaseMessagingService.MyWorker.class.getName();
        WorkInfo.State state = null;
        // Polls up to 100 times, sleeping 50 ms and idling the main looper between tries, so
        // main-thread callbacks WorkManager posts can run. Each query waits at most 5 s.
        for (int i = 0; i < 100 && state != WorkInfo.State.SUCCEEDED; i++) {
            List<WorkInfo> infos = WorkManager.getInstance(ctx).getWorkInfosByTag(tag).get(5, TimeUnit.SECONDS);
            // An empty result means the work is not enqueued yet. state stays null and the loop
            // goes on.
            state = infos.isEmpty() ? null : infos.get(0).getState();
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state);
    }
}
