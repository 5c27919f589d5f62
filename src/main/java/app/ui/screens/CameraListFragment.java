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

import measurement.FavouriteViewModel;

import bindings.CameraListFragmentBinding;

import provider.ViewModelFactoryProvider;

import runtime.ClassRef;
import runtime.ClassRefs;

/**
 * Shows favourites by observing FavouriteViewModel.favourites against the view's lifecycle owner.
 */
public final class CameraListFragment extends BaseFragment {

    // View binding, created on first access
    public final LazyValue binding;
    public RecyclerView recyclerView;
    /**
     * Static: it holds the view model from the most recent onCreateView and keeps it after this
     * fragment goes away. It is null until the first view is created.
     */
    public static FavouriteViewModel sharedViewModel;
    public CameraListFragment() {
        binding = new LazyValue(new LazyInitializer(8, this));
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
        recyclerView = ((CameraListFragmentBinding) binding.getValue()).recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(1));

        // The view model comes from this fragment's own store under the default key
        ViewModelFactoryProvider provider = new ViewModelFactoryProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        ClassRef classRef = ClassRefs.forClass(FavouriteViewModel.class);
        String qualifiedName = classRef.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The view model is scoped to this fragment's own store, so it is a different instance
        // from the one FavouritesFragment gets. Every onCreateView overwrites the static field.
        FavouriteViewModel viewModel = sharedViewModel = (FavouriteViewModel) provider.get(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        FragmentViewOwner lifecycleOwner = this.viewLifecycleOwner;

        // The exception below is not caught here, so it aborts view creation.
        if (lifecycleOwner != null) {
            A_2 allAudios = viewModel.favourites;
            allAudios.d(lifecycleOwner, new LiveDataObserver(20, this));
        } else {
            // Handle the case when the Fragment's View's LifecycleOwner is not available
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }

        return ((CameraListFragmentBinding) binding.getValue()).root;
    }
}
