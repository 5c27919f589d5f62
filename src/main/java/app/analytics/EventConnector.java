package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

import handles.RegistrationHandle;

/**
 * The two calls EventBridge offers its callers: log an event for an origin, and start one listener
 * session for an origin.
 */
public interface EventConnector {
    void logEvent(String origin, String name, Bundle params);

    RegistrationHandle beginSession(String origin, AnalyticsConnectorListener listener);
}
