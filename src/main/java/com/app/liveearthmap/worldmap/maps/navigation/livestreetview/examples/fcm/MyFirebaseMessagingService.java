/*
 * Receives Firebase Cloud Messaging callbacks. For a message with a non-empty data payload, it
 * logs the payload and enqueues one run of MyWorker through WorkManager. It then logs the
 * notification body if a notification part is present. onNewToken only writes log lines, and the
 * token is neither stored nor sent. MyWorker reports success without doing any work.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.fcm;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // The sender is logged for every message, including ones with no data.
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());
        Map dataMap = remoteMessage.getData();
        if (!dataMap.isEmpty()) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(MyWorker.class).build();
            WorkManager workManager = WorkManager.getInstance(this);
            List workRequests = Collections.singletonList(workRequest);
            if (!workRequests.isEmpty()) {
                // The request runs later under WorkManager, outside this callback.
                workManager.enqueue(workRequests);
            } else {
                throw new IllegalArgumentException("beginWith needs at least one OneTimeWorkRequest.");
            }
        }
        // The notification part is checked separately from the data, so a message carrying both
        // logs both and still schedules the worker.
        RemoteMessage.Notification notification = remoteMessage.getNotification();

        if (notification != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + notification.getBody());
        }
    }

    @Override
    public final void onNewToken(String token) {
        // The token value itself is never written to the log.
        Log.d("MyFirebaseMsgService", "Refreshed token received");
        Log.d("MyFirebaseMsgService", "sendRegistrationTokenToServer()");
    }

    public static final class MyWorker extends Worker {
        public MyWorker(Context appContext, WorkerParameters workerParams) {
            super(appContext, workerParams);
        }

        @Override
        public final ListenableWorker.Result doWork() {
            // This always returns success, so WorkManager never retries the request.
            return ListenableWorker.Result.success();
        }
    }
}
