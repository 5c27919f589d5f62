/*
 * A single click handler used by two adapters, with the mode choosing the branch. Mode 0 opens a
 * delete confirmation for a UserRequest and wires OK to ConfirmClickListener mode 1. Mode 1 opens
 * LiveVideoActivity for the request, then posts a delayed task on the main looper one second
 * later. Any other mode opens a removal confirmation for a FavouriteItem and wires OK to
 * ConfirmClickListener mode 0. The two request modes first clear the adapter's clickEnabled flag,
 * so repeated taps are ignored until something sets it back.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.listeners.DialogClickListener;
import app.listeners.FavRemoveClickListener;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.LiveVideoActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import model.FavouriteItem;
import model.UserRequest;

import androidx.recyclerview.widget.RecyclerView;

import tasks.DelayedRunnable;

public final class ItemClickHandler implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter host;
    /**
     * This is the index captured when the row was bound; it is read again only at click time.
     */
    public final int position;

    public ItemClickHandler(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.host = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                UserRequestAdapter requestAdapter = (UserRequestAdapter) this.host;
                // Clearing the flag before the dialog shows stops a second tap from opening
                // another dialog. ConfirmClickListener sets it back when OK is pressed.
                if (requestAdapter.clickEnabled) {
                    requestAdapter.clickEnabled = false;
                    UserRequest request = (UserRequest) requestAdapter.items.get(this.position);
                    AlertDialog.Builder builder = new AlertDialog.Builder(requestAdapter.context);
                    builder.setPositiveButton(requestAdapter.context.getResources().getText(R.string.ok_button), new ConfirmClickListener(request, requestAdapter, 1));
                    builder.setNegativeButton(requestAdapter.context.getResources().getText(R.string.custom_cancel), new DialogClickListener(1, requestAdapter));
                    builder.setTitle(requestAdapter.context.getResources().getText(R.string.alert_title_category));
                    // Back and outside taps cannot dismiss this dialog, so it closes only through
                    // one of its two buttons, and both button listeners receive the adapter.
                    builder.setCancelable(false);
                    builder.setMessage(requestAdapter.context.getResources().getText(R.string.alert_message_category));
                    builder.create().show();
                }
                return;
            }
            case 1: {
                UserRequestAdapter requestAdapter = (UserRequestAdapter) this.host;
                if (requestAdapter.clickEnabled) {
                    requestAdapter.clickEnabled = false;
                    Intent intent = new Intent(requestAdapter.context, LiveVideoActivity.class);
                    // This branch always sends the fixed string "12" as "recent", whereas
                    // VideoViewHolder sends the item's own recentType.
                    intent.putExtra("recent", "12");
                    List list = requestAdapter.items;
                    Intrinsics.checkNotNull(list);
                    intent.putExtra("video_id", ((UserRequest) list.get(this.position)).videoId);
                    requestAdapter.context.startActivity(intent);
                    // The DelayedRunnable is given the adapter and runs on the main thread 1000 ms
                    // after the activity is started.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(4, requestAdapter), 1000L);
                }
                return;
            }
            // UserListAdapter reaches this branch with mode 2. There is no clickEnabled guard
            // here, and setCancelable is never called, so the dialog keeps the default of being
            // cancelable.
            default: {
                UserListAdapter userListAdapter = (UserListAdapter) this.host;
                FavouriteItem item = (FavouriteItem) userListAdapter.items.get(this.position);
                AlertDialog.Builder builder = new AlertDialog.Builder(userListAdapter.context);
                builder.setPositiveButton(userListAdapter.context.getResources().getText(R.string.ok_button), new ConfirmClickListener(item, userListAdapter, 0));
                builder.setNegativeButton(userListAdapter.context.getResources().getText(R.string.custom_cancel), new FavRemoveClickListener(4));
                builder.setTitle(userListAdapter.context.getResources().getText(R.string.alert_title_category));
                builder.setMessage(userListAdapter.context.getResources().getText(R.string.alert_message));
                builder.create().show();
            }
        }
    }
}
