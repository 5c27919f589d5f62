package app.analytics;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

import eventfilter.EventRules;
import eventfilter.ListenerAdapter;

import handles.RegistrationHandle;

import holders.ListenerHolder;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import sdk.MeasurementSdk;

/**
 * Forwards analytics events to the measurement SDK and keeps at most one listener session per
 * origin.
 */
public final class EventBridge implements EventConnector {
    public static volatile EventBridge instance;
    public final MeasurementSdk eventSink;
    public final ConcurrentHashMap sessions;

    public EventBridge(MeasurementSdk sdk) {
        Preconditions.checkNotNull(sdk);
        eventSink = sdk;
        sessions = new ConcurrentHashMap<>();
    }

    /**
     * Events that fail any of the three rule checks are dropped silently. For origin "clx" with
     * event "_ae", the caller's bundle is modified in place: "_r" is set to 1 before the event is
     * sent.
     */
    public final void logEvent(String str, String str2, Bundle bundle) {
        if (!EventRules.isValidOrigin(str)) {
            return;
        }
        if (!EventRules.isValidEvent(str2, bundle)) {
            return;
        }
        if (!EventRules.isAllowedForOrigin(str, str2, bundle)) {
            return;
        }
        if ("clx".equals(str)) {
            if ("_ae".equals(str2)) {
                bundle.putLong("_r", 1L);
            }
        }
        eventSink.logEvent(str, str2, bundle);
    }

    /**
     * Returns null for an invalid origin, for a non-empty origin that already holds a session, and
     * for any origin other than "fiam" or "clx".
     */
    public final RegistrationHandle beginSession(String str, AnalyticsConnectorListener listener) {
        if (!EventRules.isValidOrigin(str)) {
            return null;
        }
        if (!str.isEmpty()) {
            if (sessions.containsKey(str)) {
                if (((Object) sessions.get(str)) != null) {
                    return null;
                }
            }
        }
        Object localObject = null;
        boolean equals = "fiam".equals(str);
        MeasurementSdk sdk = eventSink;
        if (equals) {
            ListenerHolder holder = new ListenerHolder(26, false);
            holder.listener = listener;
            sdk.registerListener(new ListenerAdapter(0, holder));
            holder.eventNames = new HashSet<>();
            localObject = holder;
        } else {
            if ("clx".equals(str)) {
                ListenerHolder holder = new ListenerHolder(7, false);
                holder.listener = listener;
                sdk.registerListener(new ListenerAdapter(1, holder));
                localObject = holder;
            }
        }
        // The session is stored only after the listener is registered, so a second call for the
        // same origin is refused.
        if (localObject != null) {
            sessions.put(str, localObject);
            return new RegistrationHandle(11);
        }
        return null;
    }
}
