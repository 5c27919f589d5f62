/*
 * Holds only the session kind, which is fixed at construction.
 */
package handles;

/**
 * Returned to the caller of EventBridge.beginSession when a session starts.
 */
public final class RegistrationHandle {
    public final int kind;

    public RegistrationHandle(int kind) {
        this.kind = kind;
    }
}
