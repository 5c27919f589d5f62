package app.state;

import initializers.LazyInitializer;

import owners.StateRegistryOwner;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.LinkedHashMap;

import helpers.WelcomeHelper;

public final class StateRestoreController {
    public final WelcomeHelper buffer = new WelcomeHelper(10);
    /**
     * This starts true, so the controller counts as active from construction until the first
     * ON_STOP.
     */
    public boolean active = true;
    public boolean restored;
    public Bundle restoredState;
    public boolean attached;
    public final StateRegistryOwner owner;
    public final LazyInitializer registry;
    public final LinkedHashMap providers = new LinkedHashMap<>();

    public StateRestoreController(StateRegistryOwner owner, LazyInitializer registry) {
        this.owner = owner;
        this.registry = registry;
    }


    /**
     * This must be called once, while the owner is still INITIALIZED, so the observer is added
     * before ON_START arrives. A repeat or late call throws.
     */
    public final void attach() {
        if (this.owner.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        // The attached flag is set last, so if initialize or addObserver throws, attached stays
        // false.
        this.registry.initialize();
        this.owner.getLifecycle().addObserver(new RestoreStateObserver(this));
        this.attached = true;
    }

}
