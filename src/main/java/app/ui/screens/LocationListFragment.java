/*
 * Sets up a one-column RecyclerView and connects it to the locations LiveData of
 * LocationViewModel. onCreateView takes the list from the lazily built binding and fetches the
 * view model from this fragment's own ViewModelStore. It stores that view model in the static
 * sharedViewModel declared at the end of the class and observes locations with the view's
 * lifecycle before returning the binding root. Observation therefore stops when the view is
 * destroyed, even if the fragment itself lives on.
 */
package app.ui.screens;

import initializers.LazyInitializer;

import observers.LiveDataObserver;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import measurement.LocationViewModel;

import bindings.LocationFragmentBinding;


import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class LocationListFragment extends Fragment {

    // View binding, created on first access
    public final Lazy binding;
    public RecyclerView recyclerView;

    public LocationListFragment() {
        binding = LazyKt.lazy(new LazyInitializer(9, this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws when no arguments were set, so the null check keeps a fragment
        // created without a Bundle from failing here.
        if (getArguments() != null) {
            requireArguments().getString("param1");
            requireArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = ((LocationFragmentBinding) binding.getValue()).recyclerView;
        // A span count of 1 lays the grid out as one item per row.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));

        // The view model comes from this fragment's own store under the default key
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory());
        KClass classRef = Reflection.getOrCreateKotlinClass(LocationViewModel.class);
        String qualifiedName = classRef.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Also written to the static field, which each onCreateView overwrites with the view model
        // of the fragment that ran last.
        LocationViewModel viewModel = sharedViewModel = (LocationViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), LocationViewModel.class);

        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();

        // The else branch throws, so a view is never returned without its observer registered.
        if (lifecycleOwner != null) {
            LiveData allLocations = viewModel.locations;
            allLocations.observe(lifecycleOwner, new LiveDataObserver(24, this));
        } else {
            // Handle the case when the Fragment's View's LifecycleOwner is not available
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }

        return ((LocationFragmentBinding) binding.getValue()).root;
    }

    // the reference to the view model, kept statically
    public static LocationViewModel sharedViewModel;

}
