// Stand-in for the ads helper library's network callback (appopen.NetworkStateCallback), not served by any registry.
package appopen;

import android.content.Context;
import android.net.ConnectivityManager;

/** The network callback the Application registers; mode 0 (the Application's) reacts to nothing. */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final int mode;
    public final Context context;

    public NetworkStateCallback(int mode, Context context) {
        this.mode = mode;
        this.context = context;
    }
}
