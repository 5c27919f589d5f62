/*
 * Shows the welcome screen: it inflates the layout, checks that eight required child views exist,
 * and throws with the first missing view's resource name. When all are present, it keeps the root,
 * the ad frame and the button in a binding, shows the root, and sends button clicks to a
 * ClickHandler built with 5 and this activity.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities;

import app.listeners.ClickHandler;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;

import databinding.ActivityWelcomeBinding;

public final class WelcomeActivity extends AppCompatActivity {
    /**
     * A compile-time-unmodifiable index set to 0 in the static block below; it is not read
     * anywhere in this class.
     */
    public static final int DEFAULT_INDEX;
    /**
     * Stays null unless every required view is found in onCreate.
     */
    public ActivityWelcomeBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent, because setContentView attaches the root after the binding is
        // built.
        View view = this.getLayoutInflater().inflate(R.layout.activity_welcome, null, false);
        // Each required child view is looked up in turn; the first missing one is reported by its ID.
        int missingId = R.id.native_ad_card;
        // Before each lookup, missingId is set to that ID, so the thrown message names the first
        // view that is absent. Only the ad frame and the button are kept; the other views are
        // checked for presence only.
        if ((CardView) view.findViewById(R.id.native_ad_card) != null) {
            missingId = R.id.native_ad_frame;
            FrameLayout container = (FrameLayout) view.findViewById(R.id.native_ad_frame);
            if (container != null) {
                missingId = R.id.native_ad_layout;
                if ((RelativeLayout) view.findViewById(R.id.native_ad_layout) != null) {
                    missingId = R.id.native_ad_content;
                    if ((LinearLayout) view.findViewById(R.id.native_ad_content) != null) {
                        missingId = R.id.welcome_content;
                        if ((LinearLayout) view.findViewById(R.id.welcome_content) != null) {
                            missingId = R.id.native_ad_placeholder;
                            if ((RelativeLayout) view.findViewById(R.id.native_ad_placeholder) != null) {
                                missingId = R.id.welcome_button;
                                Button button = (Button) view.findViewById(R.id.welcome_button);
                                if (button != null) {
                                    missingId = R.id.native_ad_progress;
                                    if ((ProgressBar) view.findViewById(R.id.native_ad_progress) != null) {
                                        // The cast requires the layout root to be a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException here.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        this.binding = new ActivityWelcomeBinding(root, container, button);
                                        this.setContentView(root);

                                        ActivityWelcomeBinding welcomeBinding = this.binding;
                                        Button clickButton = (Button) welcomeBinding.button;
                                        // The click handler is attached only after the content
                                        // view is shown.
                                        clickButton.setOnClickListener(new ClickHandler(5, this));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message uses that view's full
        // package:type/entry resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
