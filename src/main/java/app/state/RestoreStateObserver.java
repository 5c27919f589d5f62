/*
 * Mirrors the owner's started state into StateRestoreController.active. ON_START sets it true,
 * ON_STOP sets it false, and every other event leaves it unchanged. StateRestoreController.attach
 * registers one instance of this observer.
 */
package app.state;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class RestoreStateObserver implements LifecycleEventObserver {
    public final StateRestoreController controller;

    public RestoreStateObserver(StateRestoreController controller) {
        this.controller = controller;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The controller is only active between ON_START and ON_STOP.
        if (event == Lifecycle.Event.ON_START) {
            this.controller.active = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            this.controller.active = false;
        }
    }
}
