package app.listeners;

import android.view.View;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.MainActivity1;

/**
 * Has no effect when clicked. Setting it still makes a view clickable.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        boolean staticFlag = MainActivity1.staticFlag;
    }
}
