package sdk;

import android.os.Bundle;

/**
 * Stand-in for the measurement SDK (AppMeasurementSdk), which isn't served: it takes events and
 * listeners and sends nothing.
 */
public class MeasurementSdk {
    public void logEvent(String origin, String name, Bundle params) {
    }

    public void registerListener(Object listener) {
    }
}
