/*
 * Runs the same rating branches as RatingDialogClickListener, and also records under the
 * preferences key "name" whether a usable rating was submitted. That value is true for any nonzero
 * rating and false for 0. It leaves the activity's click flags untouched. Each write goes through
 * apply.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.MainActivity1;

import kotlin.jvm.internal.Ref;

public final class RatingPrefsClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MainActivity1 activity;
    public final SharedPreferences prefs;
    /**
     * Read at click time, not at construction, so it reflects the latest rating change.
     */
    public final Ref.IntRef ratingValue;

    public RatingPrefsClickListener(Ref.IntRef ratingValue, SharedPreferences sharedPreferences, MainActivity1 mainActivity1, Dialog dialog) {
        this.ratingValue = ratingValue;
        this.prefs = sharedPreferences;
        this.activity = mainActivity1;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences sharedPreferences = this.prefs;
        MainActivity1 mainActivity1 = this.activity;
        Dialog dialog = this.dialog;
        int rating = ratingValue.element;
        if (rating > 3) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so later reads in this process see the new value.
            editor.putBoolean("name", true);
            editor.apply();
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + mainActivity1.getPackageName()));
            mainActivity1.startActivity(intent);
            dialog.cancel();
        } else if (rating <= 3 && rating != 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("name", true);
            editor.apply();
            mainActivity1.sendFeedbackEmail();
            dialog.cancel();
        } else {
            // Only a rating of 0 gets here: the flag is stored as false, and the dialog stays open
            // behind the toast.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("name", false);
            editor.apply();
            Toast.makeText(mainActivity1.getApplicationContext(), mainActivity1.getResources().getText(R.string.select_rating_first), Toast.LENGTH_SHORT).show();
        }
    }
}
