// Stand-in for the ads helper library's OnShowAdCompleteListener (listeners.ShowAdCompleteListener), not served by any registry.
package listeners;

/** Told when an app-open ad is over. Mode 16 (the Application's) has nothing more to do. */
public final class ShowAdCompleteListener {
    public final int mode;

    public ShowAdCompleteListener(int mode) {
        this.mode = mode;
    }

    public void onShowAdComplete() {
    }
}
