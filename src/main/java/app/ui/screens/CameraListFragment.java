/*
 * Sets up a one-column RecyclerView and connects it to the favourites LiveData of
 * FavouriteViewModel. onCreateView takes the list from the lazily built binding and fetches the
 * view model from this fragment's own ViewModelStore. It publishes that view model through the
 * static sharedViewModel and registers an observer on favourites before returning the binding
 * root. The observer is bound to the view's lifecycle, so it stops with the view rather than with
 * the fragment.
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

import measurement.FavouriteViewModel;

import bindings.CameraListFragmentBinding;


import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class CameraListFragment extends Fragment {

    // View binding, created on first access
    public final Lazy binding;
    public RecyclerView recyclerView;
    /**
     * Static, so every instance of this class shares one slot; each onCreateView overwrites it
     * with the view model of the fragment that ran last.
     */
    public static FavouriteViewModel sharedViewModel;
    public CameraListFragment() {
        binding = LazyKt.lazy(new LazyInitializer(8, this));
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
        recyclerView = ((CameraListFragmentBinding) binding.getValue()).recyclerView;
        // A span count of 1 lays the grid out as a single column, one item per row.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));

        // The view model comes from this fragment's own store under the default key
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory());
        KClass classRef = Reflection.getOrCreateKotlinClass(FavouriteViewModel.class);
        String qualifiedName = classRef.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // A later call with the same store and key returns the existing instance rather than
        // creating another, so it survives view re-creation.
        FavouriteViewModel viewModel = sharedViewModel = (FavouriteViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), FavouriteViewModel.class);

        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();

        // The else branch throws, so onCreateView never returns a view without the observer
        // registered.
        if (lifecycleOwner != null) {
            LiveData favourites = viewModel.favourites;
            favourites.observe(lifecycleOwner, new LiveDataObserver(20, this));
        } else {
            // Handle the case when the Fragment's View's LifecycleOwner is not available
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }

        // This is the same binding instance the RecyclerView was taken from, because the Lazy only
        // builds it once.
        return ((CameraListFragmentBinding) binding.getValue()).root;
    }
}
