// Stand-in for the Google Analytics measurement SDK (AppMeasurementSdk), which isn't served: it takes events and
// listeners and sends nothing.
package sdk;

import android.os.Bundle;

public class MeasurementSdk {
    public void logEvent(String origin, String name, Bundle params) {
    }

    public void registerListener(Object listener) {
    }
}
