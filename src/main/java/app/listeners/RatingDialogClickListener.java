/*
 * Acts on the submitted rating. Above 3, it opens the app's market details page and closes the
 * dialog. At 0, it shows the select_rating_first text as a toast and leaves the dialog open. Any
 * other value starts a feedback email and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.MainActivity1;

import kotlin.jvm.internal.Ref;

/**
 * Submit handler for the rating dialog. It branches on the rounded rating held in
 * ratingValue.element.
 */
public final class RatingDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MainActivity1 activity;
    public final Ref.IntRef ratingValue;

    public RatingDialogClickListener(Ref.IntRef ratingValue, MainActivity1 mainActivity1, Dialog dialog) {
        this.ratingValue = ratingValue;
        this.activity = mainActivity1;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity1 mainActivity1 = this.activity;
        Dialog dialog = this.dialog;
        // The rating is read at click time, so it reflects the last value stored in the shared
        // holder.
        int rating = ratingValue.element;
        // For example, a rounded 4 or 5 goes to the market page, while 3 goes to the feedback
        // email.
        if (rating > 3) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + mainActivity1.getPackageName()));
            mainActivity1.startActivity(intent);
            dialog.cancel();
        } else if (rating == 0) {
            Toast.makeText(mainActivity1.getApplicationContext(), mainActivity1.getResources().getText(R.string.select_rating_first), Toast.LENGTH_SHORT).show();
        } else {
            mainActivity1.sendFeedbackEmail();
            dialog.cancel();
        }
        // Both flags are reset on every path, including the 0 case where the dialog stays open.
        mainActivity1.clickBlocked = false;
        mainActivity1.rateDialogEnabled = true;
    }
}
