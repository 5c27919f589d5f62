/*
 * Lets one Function0 class back several lazy values. invoke casts target to the fragment type its
 * kind expects and builds a fresh binding from that fragment's inflater. A target of the wrong
 * type fails only when invoke first runs, not when the initializer is built.
 */
package initializers;

import app.ui.screens.CameraListFragment;
import app.ui.screens.CategoryFragment;
import app.ui.screens.FavouritesFragment;
import app.ui.screens.LocationListFragment;

import bindings.CameraListFragmentBinding;
import bindings.CategoryFragmentBinding;
import bindings.FavouritesFragmentBinding;
import bindings.LocationFragmentBinding;

import kotlin.jvm.functions.Function0;

/**
 * The app's lazy initialisers, merged into one class: kind picks what invoke builds from target.
 * Kinds 6 to 9 inflate the view binding of a pager fragment with the fragment's own inflater.
 */
public final class LazyInitializer implements Function0<Object> {
    public final int kind;
    public final Object target;

    public LazyInitializer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Fragment.getLayoutInflater throws if the fragment has no host yet, so these bindings
            // must first be read once the fragment is attached.
            case 6:
                return FavouritesFragmentBinding.inflate(((FavouritesFragment) this.target).getLayoutInflater());
            case 7:
                return CategoryFragmentBinding.inflate(((CategoryFragment) this.target).getLayoutInflater());
            case 8:
                return CameraListFragmentBinding.inflate(((CameraListFragment) this.target).getLayoutInflater());
            case 9:
                return LocationFragmentBinding.inflate(((LocationListFragment) this.target).getLayoutInflater());
            default:
                // An unknown kind yields null rather than an error, so a caller that casts the
                // result gets null.
                return null;
        }
    }
}
