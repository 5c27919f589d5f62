package app.ui.screens;

import initializers.LazyInitializer;

import observers.LiveDataObserver;

import core.LazyValue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.A_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import base.FragmentViewOwner;

import measurement.LocationViewModel;

import bindings.LocationFragmentBinding;

import provider.ViewModelFactoryProvider;

import runtime.ClassRef;
import runtime.ClassRefs;

/**
 * Lists saved locations by observing LocationViewModel.locations against the view's lifecycle
 * owner.
 */
public final class LocationListFragment extends BaseFragment {

    // View binding, created on first access
    public final LazyValue binding;
    public RecyclerView recyclerView;

    public LocationListFragment() {
        binding = new LazyValue(new LazyInitializer(9, this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (arguments != null) {
            requireArguments().getString("param1");
            requireArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = ((LocationFragmentBinding) binding.getValue()).recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(1));

        // The view model comes from this fragment's own store under the default key
        ViewModelFactoryProvider provider = new ViewModelFactoryProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        ClassRef classRef = ClassRefs.forClass(LocationViewModel.class);
        String qualifiedName = classRef.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The fixed prefix plus the class name gives one instance per fragment store. Each
        // onCreateView also overwrites the static field below.
        LocationViewModel viewModel = sharedViewModel = (LocationViewModel) provider.get(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        FragmentViewOwner lifecycleOwner = this.viewLifecycleOwner;

        // The exception below is not caught here, so it aborts view creation.
        if (lifecycleOwner != null) {
            A_2 allLocations = viewModel.locations;
            allLocations.d(lifecycleOwner, new LiveDataObserver(24, this));
        } else {
            // Handle the case when the Fragment's View's LifecycleOwner is not available
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }

        return ((LocationFragmentBinding) binding.getValue()).root;
    }

    // the reference to the view model, kept statically
    public static LocationViewModel sharedViewModel;

}
