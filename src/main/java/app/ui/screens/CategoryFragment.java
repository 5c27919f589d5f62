/*
 * Builds a two-column grid of nine category tiles, each tile a title string and a drawable taken
 * from resources. onCreateView first tries to place a banner ad above the content; any exception
 * from that setup is swallowed, so the grid is still built when the ad fails. It then fills two
 * parallel lists, titles and icons, and hands both to an ImageTitleAdapter with this fragment as
 * its listener. Finally it returns the root of the same lazily created binding that supplied the
 * ad container and the RecyclerView.
 */
package app.ui.screens;

import initializers.LazyInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter.LevelApp;

import app.ui.ImageTitleAdapter;

import java.util.ArrayList;
import java.util.Objects;

import androidx.fragment.app.Fragment;

import bindings.CategoryFragmentBinding;

import ads.BannerAdLoader;

import placement.AdPosition;

public final class CategoryFragment extends Fragment {
    // View binding, created on first access
    public final Lazy binding;

    public ArrayList<String> titles;
    public ArrayList<Drawable> icons;
    public RecyclerView recyclerView;


    public CategoryFragment() {
        binding = LazyKt.lazy(new LazyInitializer(7, this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.getArguments() != null) {
            // requireArguments throws when no arguments were set, so it is only called after
            // getArguments has been checked for null.
            requireArguments().getString("param1");
            requireArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Any failure here, including a missing activity or a failing load, is dropped without
        // logging, and the category grid below still gets built.
        try {
            BannerAdLoader bannerAdLoader = new BannerAdLoader(requireActivity(), ((CategoryFragmentBinding) binding.getValue()).adContainer);
            int backgroundColor = requireActivity().getColor(R.color.teal_700);
            int textColor = requireActivity().getColor(R.color.teal_700);
            bannerAdLoader.backgroundColor = backgroundColor;
            bannerAdLoader.textColor = textColor;
            bannerAdLoader.position = AdPosition.TOP;
            // When LevelApp.remoteDataModel has not been set, load is called with null instead of
            // an ad unit value.
            bannerAdLoader.load(LevelApp.remoteDataModel != null ? LevelApp.remoteDataModel.getCategory_Screen_Middle() : null);
        } catch (Exception e) {
        }
        // Both lists are made anew on each onCreateView, so a view rebuilt after returning from
        // the back stack does not get the nine entries added a second time.
        titles = new ArrayList<>();
        icons = new ArrayList<>();
        // Entries pair up by index with the icons below: titles.get(i) is shown with icons.get(i).
        // Adding, removing or reordering an entry here needs the same change in the icon list, or
        // tiles get the wrong icon.
        titles.add(getResources().getText(R.string.sport).toString());
        titles.add(getResources().getText(R.string.playground).toString());
        titles.add(getResources().getText(R.string.pool).toString());
        titles.add(getResources().getText(R.string.accidents).toString());
        titles.add(getResources().getText(R.string.places).toString());
        titles.add(getResources().getText(R.string.flight).toString());
        titles.add(getResources().getText(R.string.help).toString());
        titles.add(getResources().getText(R.string.disability).toString());
        titles.add(getResources().getText(R.string.museum).toString());
        // Nine icons in the same order as the nine titles above; for example, index 2 pairs the
        // pool title with the swimming pool icon.
        icons.add(getResources().getDrawable(R.drawable.ic_sport_64));
        icons.add(getResources().getDrawable(R.drawable.ic_playground_64));
        icons.add(getResources().getDrawable(R.drawable.ic_swimming_pool_64));
        icons.add(getResources().getDrawable(R.drawable.ic_balance_large));
        icons.add(getResources().getDrawable(R.drawable.ic_place_64));
        icons.add(getResources().getDrawable(R.drawable.ic_airport_64));
        icons.add(getResources().getDrawable(R.drawable.ic_calling));
        icons.add(getResources().getDrawable(R.drawable.ic_disabilities_layout));
        icons.add(getResources().getDrawable(R.drawable.ic_museum_96));


        recyclerView = ((CategoryFragmentBinding) binding.getValue()).recyclerView;
        // With a span count of 2 the nine tiles fill four full rows plus a fifth row holding only
        // the last tile.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));

        Context context = requireContext();
        Objects.requireNonNull(titles);
        Objects.requireNonNull(icons);
        ImageTitleAdapter imageTitleAdapter = new ImageTitleAdapter(context, titles, icons);
        // The listener is set before the adapter is attached, so it is in place before the
        // RecyclerView asks the adapter for items.
        imageTitleAdapter.listener = this;
        Objects.requireNonNull(recyclerView);
        recyclerView.setAdapter(imageTitleAdapter);
        return ((CategoryFragmentBinding) binding.getValue()).root;
    }
}
