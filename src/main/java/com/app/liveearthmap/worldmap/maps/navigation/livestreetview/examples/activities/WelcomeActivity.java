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

import databinding.ActivityWelcomeBinding;

/**
 * Welcome screen whose layout must contain eight child views. Only the container and the button
 * reach the binding; the rest are checked for presence only, so removing one from the layout still
 * fails here.
 */
public final class WelcomeActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX;
    public ActivityWelcomeBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = this.getLayoutInflater().inflate(2131558439, null, false);
        // Each required child view is looked up in turn; the first missing one is reported by its ID.
        int missingId = 2131361872;
        if ((CardView) view.findViewById(2131361872) != null) {
            missingId = 2131361866;
            FrameLayout container = (FrameLayout) view.findViewById(2131361866);
            if (container != null) {
                missingId = 2131361882;
                if ((RelativeLayout) view.findViewById(2131361882) != null) {
                    missingId = 2131361940;
                    if ((LinearLayout) view.findViewById(2131361940) != null) {
                        missingId = 2131362212;
                        if ((LinearLayout) view.findViewById(2131362212) != null) {
                            missingId = 2131362220;
                            if ((RelativeLayout) view.findViewById(2131362220) != null) {
                                missingId = 2131362320;
                                Button button = (Button) view.findViewById(2131362320);
                                if (button != null) {
                                    missingId = 2131362381;
                                    if ((ProgressBar) view.findViewById(2131362381) != null) {
                                        // The root is cast only after every child is found, so a
                                        // missing child is reported before a wrong root type can
                                        // throw ClassCastException.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        this.binding = new ActivityWelcomeBinding(root, container, button);
                                        // The binding is built before the content view is set and
                                        // is read right after to attach the click handler.
                                        this.setContentView(root);

                                        ActivityWelcomeBinding welcomeBinding = this.binding;
                                        Button clickButton = (Button) welcomeBinding.button;
                                        clickButton.setOnClickListener((android.view.View.OnClickListener)(new ClickHandler(5, this)));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
