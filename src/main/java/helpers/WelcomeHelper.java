/*
 * mode is set once per object in the constructor. instance is a public static field that is
 * assigned from outside this class.
 */
package helpers;

/**
 * A merged singleton: the Application and the screens create the shared instance (mode 13) on
 * first use, and StateRestoreController keeps one (mode 10) as a lock object.
 */
public final class WelcomeHelper {
    public static WelcomeHelper instance;
    public final int mode;

    public WelcomeHelper(int mode) {
        this.mode = mode;
    }
}
