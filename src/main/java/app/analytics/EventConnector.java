package app.analytics;

/**
 * The connector interface EventBridge implements (logEvent and beginSession are called on
 * EventBridge itself).
 */
public interface EventConnector {
}
