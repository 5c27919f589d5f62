/*
 * Tracks restore state for a SavedStateRegistryOwner and hooks itself into that owner's lifecycle.
 * attach must run while the lifecycle is still INITIALIZED and may succeed only once. It invokes
 * the registry callback and registers a RestoreStateObserver, which then switches active on
 * ON_START and ON_STOP.
 */
package app.state;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.LinkedHashMap;

import helpers.WelcomeHelper;

import kotlin.jvm.functions.Function0;

public final class StateRestoreController {
    public final WelcomeHelper buffer = new WelcomeHelper(10);
    /**
     * Starts true, so the controller counts as active until the first ON_STOP reaches the
     * observer.
     */
    public boolean active = true;
    public boolean restored;
    public Bundle restoredState;
    public boolean attached;
    public final SavedStateRegistryOwner owner;
    public final Function0 registry;
    public final LinkedHashMap providers = new LinkedHashMap<>();

    public StateRestoreController(SavedStateRegistryOwner owner, Function0 registry) {
        this.owner = owner;
        this.registry = registry;
    }


    public final void attach() {
        // Any later lifecycle state, such as CREATED or STARTED, is rejected with an exception, so
        // attach has to be called before the owner moves past initialization.
        if (this.owner.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        // A second call fails here, which keeps a second RestoreStateObserver from being added to
        // the same lifecycle.
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        // The attached flag is set last, so if registry.invoke or addObserver throws, attached stays
        // false.
        this.registry.invoke();
        this.owner.getLifecycle().addObserver(new RestoreStateObserver(this));
        this.attached = true;
    }

}
