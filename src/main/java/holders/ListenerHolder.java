/*
 * kind and flag are fixed at construction. listener and eventNames start as null and are assigned
 * later, so readers must allow for null until the session fills them.
 */
package holders;

import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

import java.util.Set;

/**
 * One origin's analytics session: its listener and, for fiam, the event names it follows.
 */
public final class ListenerHolder {
    public final int kind;
    public final boolean flag;
    public AnalyticsConnectorListener listener;
    public Set<String> eventNames;

    public ListenerHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
