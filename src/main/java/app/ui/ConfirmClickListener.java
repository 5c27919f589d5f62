package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.screens.CameraListFragment;
import app.ui.screens.LocationListFragment;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;

import kotlin.jvm.internal.Intrinsics;

import measurement.EventCollectorSecond;
import measurement.EventDispatcherSecond;
import measurement.FavouriteViewModel;
import measurement.LocationViewModel;

import model.FavouriteItem;
import model.UserRequest;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Positive-button handler for the remove dialogs. Mode 0 expects a FavouriteItem and a
 * UserListAdapter. Any other mode expects a UserRequest and a UserRequestAdapter; a wrong pairing
 * fails the cast.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Parcelable item;
    public final RecyclerView.Adapter viewHolder;

    public ConfirmClickListener(Parcelable parcelable, RecyclerView.Adapter adapter, int i) {
        this.mode = i;
        this.item = parcelable;
        this.viewHolder = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RecyclerView.Adapter adapter = this.viewHolder;
        Parcelable item = this.item;
        switch (this.mode) {
            case 0: {
                FavouriteViewModel viewmodel = CameraListFragment.sharedViewModel;
                // Throws if the fragment has not yet set its shared view model.
                if (viewmodel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUserViewModel");
                    throw null;
                }
                FavouriteItem item2 = (FavouriteItem) item;
                CoroutineScope scopex = ViewModelKt.getViewModelScope(viewmodel);
                // The removal runs on the IO dispatcher. The toast below is shown at once and does
                // not wait for it to finish.
                BuildersKt.launch(scopex, Dispatchers.getIO(), CoroutineStart.DEFAULT, new EventDispatcherSecond(viewmodel, item2, null));
                UserListAdapter user = (UserListAdapter) adapter;
                Toast.makeText(user.context, user.context.getResources().getText(R.string.toast_removed), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                LocationViewModel viewmodel = LocationListFragment.sharedViewModel;
                if (viewmodel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUserViewModel");
                    throw null;
                }
                UserRequest user2 = (UserRequest) item;
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewmodel);
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new EventCollectorSecond(viewmodel, user2, null));
                UserRequestAdapter coin = (UserRequestAdapter) adapter;
                Toast.makeText((Context) coin.context, ((Context) coin.context).getResources().getText(R.string.toast_removed), Toast.LENGTH_SHORT).show();
                // Re-enables taps that ItemClickHandler blocked when it opened this dialog.
                coin.clickEnabled = true;
            }
        }
    }
}
