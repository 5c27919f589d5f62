/*
 * Filters analytics events and listener registrations by origin and passes them on to the
 * MeasurementSdk held in eventSink. logEvent runs three EventRules checks in order and returns
 * silently on the first one that fails. It adds one extra parameter for a single origin and event
 * pair before forwarding. beginSession registers a listener with the sdk only for the "fiam" and
 * "clx" origins and stores the resulting holder in sessions under that origin. A later call for an
 * origin whose entry is non-null returns null.
 */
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

public final class EventBridge implements EventConnector {
    public static volatile EventBridge instance;
    public final MeasurementSdk eventSink;
    /**
     * Maps an origin string to the ListenerHolder stored for it; only beginSession writes it.
     */
    public final ConcurrentHashMap sessions;

    public EventBridge(MeasurementSdk sdk) {
        Preconditions.checkNotNull(sdk);
        eventSink = sdk;
        sessions = new ConcurrentHashMap<>();
    }

    public final void logEvent(String origin, String name, Bundle params) {
        if (!EventRules.isValidOrigin(origin)) {
            return;
        }
        if (!EventRules.isValidEvent(name, params)) {
            return;
        }
        if (!EventRules.isAllowedForOrigin(origin, name, params)) {
            return;
        }
        // The bundle is changed in place, so the caller's own Bundle also carries "_r" afterwards.
        if ("clx".equals(origin)) {
            if ("_ae".equals(name)) {
                params.putLong("_r", 1L);
            }
        }
        eventSink.logEvent(origin, name, params);
    }

    public final RegistrationHandle beginSession(String origin, AnalyticsConnectorListener listener) {
        if (!EventRules.isValidOrigin(origin)) {
            return null;
        }
        // An empty origin skips the duplicate check, but it still registers nothing because it
        // matches neither "fiam" nor "clx".
        if (!origin.isEmpty()) {
            if (sessions.containsKey(origin)) {
                if (sessions.get(origin) != null) {
                    return null;
                }
            }
        }
        Object session = null;
        boolean isFiam = "fiam".equals(origin);
        MeasurementSdk sdk = eventSink;
        if (isFiam) {
            ListenerHolder holder = new ListenerHolder(26, false);
            holder.listener = listener;
            sdk.registerListener(new ListenerAdapter(0, holder));
            // Only the "fiam" holder gets an eventNames set, and it is assigned after the adapter
            // has already been registered with the sdk.
            holder.eventNames = new HashSet<>();
            session = holder;
        } else {
            if ("clx".equals(origin)) {
                ListenerHolder holder = new ListenerHolder(7, false);
                holder.listener = listener;
                sdk.registerListener(new ListenerAdapter(1, holder));
                session = holder;
            }
        }
        // Any origin other than "fiam" or "clx" reaches here with session still null, so nothing
        // is stored and the caller gets null.
        if (session != null) {
            sessions.put(origin, session);
            return new RegistrationHandle(11);
        }
        return null;
    }
}
