/*
 * Handles the OK button of the delete dialogs built by ItemClickHandler. Mode 0 treats the item as
 * a FavouriteItem and the adapter as a UserListAdapter, and launches EventDispatcherSecond on the
 * camera-list view model. Any other mode treats them as a UserRequest and a UserRequestAdapter,
 * launches EventCollectorSecond on the location-list view model, and then turns row clicks back
 * on. Both paths show the "removed" toast right after launching, without waiting for the
 * coroutine.
 */
package app.ui;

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

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * Mode 0 means favourites; every other value means user requests. If the item and adapter do
     * not match the mode, the casts below throw ClassCastException.
     */
    public final int mode;
    public final Parcelable item;
    public final RecyclerView.Adapter adapter;

    public ConfirmClickListener(Parcelable item, RecyclerView.Adapter adapter, int mode) {
        this.mode = mode;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        RecyclerView.Adapter adapter = this.adapter;
        Parcelable item = this.item;
        switch (this.mode) {
            case 0: {
                // The fragment's static view model must be set before the dialog is confirmed.
                // Otherwise Kotlin's UninitializedPropertyAccessException is thrown, naming
                // "mUserViewModel".
                FavouriteViewModel viewmodel = CameraListFragment.sharedViewModel;
                if (viewmodel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUserViewModel");
                    // The call above always throws, so this line is never reached.
                    throw null;
                }
                FavouriteItem favouriteItem = (FavouriteItem) item;
                // viewModelScope ties the removal coroutine to the view model, so it is cancelled
                // when the view model is cleared.
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewmodel);
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new EventDispatcherSecond(viewmodel, favouriteItem, null));
                UserListAdapter userListAdapter = (UserListAdapter) adapter;
                Toast.makeText(userListAdapter.context, userListAdapter.context.getResources().getText(R.string.toast_removed), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                LocationViewModel viewmodel = LocationListFragment.sharedViewModel;
                if (viewmodel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUserViewModel");
                    throw null;
                }
                UserRequest request = (UserRequest) item;
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewmodel);
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new EventCollectorSecond(viewmodel, request, null));
                UserRequestAdapter requestAdapter = (UserRequestAdapter) adapter;
                Toast.makeText(requestAdapter.context, requestAdapter.context.getResources().getText(R.string.toast_removed), Toast.LENGTH_SHORT).show();
                // Restores the flag that ItemClickHandler mode 0 cleared when it opened this
                // dialog. Without it, later row taps on the request list stay ignored.
                requestAdapter.clickEnabled = true;
            }
        }
    }
}
