/*
 * Builds a language-picker screen. onCreate inflates the layout, checks that each required view
 * exists and wraps the views in a binding, then loads a bottom banner ad. It reads the stored
 * language code from the "setLanguage" preferences file. setLanguageIcons first resets all ten
 * rows to flag-only, and then the row matching the stored code gets a check mark. A
 * LanguageSelectListener is attached to each language row and to the done button, and
 * onBackPressed picks where back leads from the "flowCheck" intent extra.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities;

import ads.BannerAdLoader;

import databinding.ActivityTranslatorBinding;

import app.listeners.LanguageSelectListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter.LevelApp;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.remote_config.RemoteDataModel;
import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TranslatorActivity extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Assigned only in onCreate once every required view is found; read through getBinding, which
     * fails fast if this is still null.
     */
    public ActivityTranslatorBinding binding;
    /**
     * Both language fields start empty and are set to the same stored code in onCreate, so they
     * only differ if other code changes one of them.
     */
    public String currentLanguage = "";
    /**
     * Editor for the same "setLanguage" preferences file, created once in onCreate so later writes
     * go through this single instance.
     */
    public SharedPreferences.Editor preferencesEditor;
    public String savedLanguage = "";
    public SharedPreferences sharedPreferences;

    /**
     * Returns the binding, or throws an uninitialized-property exception naming "binding" if
     * onCreate has not assigned it yet, for example when a listener fires too early.
     */
    public final ActivityTranslatorBinding getBinding() {
        ActivityTranslatorBinding activityTranslatorBinding = this.binding;
        if (activityTranslatorBinding != null) {
            return activityTranslatorBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Puts each language's flag as the left compound drawable and passes null for top, right and
     * bottom. This clears any check mark left on the right side, so at most one row shows a check
     * after the caller adds its own.
     */
    public final void setLanguageIcons() {
        Drawable englishFlag = getResources().getDrawable(R.drawable.english);
        getBinding().englishText.setCompoundDrawablesWithIntrinsicBounds(englishFlag, null, null, null);
        Drawable arabicFlag = getResources().getDrawable(R.drawable.arabic);
        getBinding().arabicText.setCompoundDrawablesWithIntrinsicBounds(arabicFlag, null, null, null);
        Drawable spanishFlag = getResources().getDrawable(R.drawable.spanish);
        getBinding().spanishText.setCompoundDrawablesWithIntrinsicBounds(spanishFlag, null, null, null);
        Drawable farsiFlag = getResources().getDrawable(R.drawable.farsi);
        getBinding().farsiText.setCompoundDrawablesWithIntrinsicBounds(farsiFlag, null, null, null);
        Drawable frenchFlag = getResources().getDrawable(R.drawable.french);
        getBinding().frenchText.setCompoundDrawablesWithIntrinsicBounds(frenchFlag, null, null, null);
        Drawable hindiFlag = getResources().getDrawable(R.drawable.hindi);
        getBinding().hindiText.setCompoundDrawablesWithIntrinsicBounds(hindiFlag, null, null, null);
        Drawable italianFlag = getResources().getDrawable(R.drawable.italian);
        ((TextView) getBinding().italianText).setCompoundDrawablesWithIntrinsicBounds(italianFlag, null, null, null);
        Drawable russianFlag = getResources().getDrawable(R.drawable.russian);
        ((TextView) getBinding().russianText).setCompoundDrawablesWithIntrinsicBounds(russianFlag, null, null, null);
        Drawable urduFlag = getResources().getDrawable(R.drawable.urdu);
        ((TextView) getBinding().urduText).setCompoundDrawablesWithIntrinsicBounds(urduFlag, null, null, null);
        Drawable chineseFlag = getResources().getDrawable(R.drawable.chinese);
        ((TextView) getBinding().chineseText).setCompoundDrawablesWithIntrinsicBounds(chineseFlag, null, null, null);
    }

    @Override
    public final void onBackPressed() {
        // getStringExtra returns null when the extra is absent, and areEqual(null, "splash") is
        // false. So only an explicit "splash" value takes the default back behaviour; any other
        // value, or none, goes to MainActivity1.
        if (Intrinsics.areEqual(getIntent().getStringExtra("flowCheck"), "splash")) {
            super.onBackPressed();
            return;
        }
        startActivity(new Intent(getApplicationContext(), MainActivity1.class));
        // Finishing removes this screen from the back stack, so back from MainActivity1 does not
        // return here.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Inflated without a parent (null, false); the root is attached later by setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_translator, null, false);
        // Holds the id of a missing required view, or 0 once all views were found
        int id;
        // Labeled block used as an early exit: each lookup stores its id before searching, so a
        // break leaves id pointing at the first missing view. Some views are only checked for
        // presence and never passed to the binding.
        bind:
        {
            id = R.id.banner_bottom;
            FrameLayout bannerContainer = (FrameLayout) view.findViewById(id);
            if (bannerContainer == null) break bind;
            id = R.id.native_ad_card;
            if ((CardView) view.findViewById(id) == null) break bind;
            id = R.id.native_ad_frame;
            FrameLayout innerFrame = (FrameLayout) view.findViewById(id);
            if (innerFrame == null) break bind;
            id = R.id.native_ad_layout;
            if ((RelativeLayout) view.findViewById(id) == null) break bind;
            id = R.id.arabic_text;
            TextView arabicText = (TextView) view.findViewById(id);
            if (arabicText == null) break bind;
            id = R.id.native_ad_content;
            if ((LinearLayout) view.findViewById(id) == null) break bind;
            id = R.id.english_text;
            TextView englishText = (TextView) view.findViewById(id);
            if (englishText == null) break bind;
            id = R.id.spanish_text;
            TextView spanishText = (TextView) view.findViewById(id);
            if (spanishText == null) break bind;
            id = R.id.farsi_text;
            TextView farsiText = (TextView) view.findViewById(id);
            if (farsiText == null) break bind;
            id = R.id.french_text;
            TextView frenchText = (TextView) view.findViewById(id);
            if (frenchText == null) break bind;
            id = R.id.language_heading;
            if ((TextView) view.findViewById(id) == null) break bind;
            id = R.id.hindi_text;
            TextView hindiText = (TextView) view.findViewById(id);
            if (hindiText == null) break bind;
            id = R.id.italian_text;
            TextView italianText = (TextView) view.findViewById(id);
            if (italianText == null) break bind;
            id = R.id.banner_bottom_card;
            if ((MaterialCardView) view.findViewById(id) == null) break bind;
            id = R.id.native_ad_placeholder;
            if ((RelativeLayout) view.findViewById(id) == null) break bind;
            id = R.id.language_icon;
            if ((ImageView) view.findViewById(id) == null) break bind;
            id = R.id.done_button;
            Button doneButton = (Button) view.findViewById(id);
            if (doneButton == null) break bind;
            id = R.id.native_ad_progress;
            if ((ProgressBar) view.findViewById(id) == null) break bind;
            id = R.id.russian_text;
            TextView russianText = (TextView) view.findViewById(id);
            if (russianText == null) break bind;
            id = R.id.language_scroll;
            if ((ScrollView) view.findViewById(id) == null) break bind;
            id = R.id.urdu_text;
            TextView urduText = (TextView) view.findViewById(id);
            if (urduText == null) break bind;
            id = R.id.chinese_text;
            TextView chineseText = (TextView) view.findViewById(id);
            if (chineseText == null) break bind;
            // Only the views the binding needs are passed in. The root is cast to
            // ConstraintLayout, so the layout's root must be that type.
            binding = new ActivityTranslatorBinding((ConstraintLayout) view, bannerContainer, innerFrame, arabicText,
                    englishText, spanishText, farsiText, frenchText, hindiText, italianText, doneButton, russianText,
                    urduText, chineseText);
            // Zero marks success. The check below relies on no resource id being 0.
            id = 0;
        }
        // Reached with a nonzero id only after a break. The resource name, such as the entry for
        // language_icon, goes into the exception so the missing view is identifiable.
        if (id != 0) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView((ConstraintLayout) getBinding().rootLayout);

        // Any exception while setting up the banner is caught and dropped, so a failure there does
        // not stop the rest of the screen from being built.
        try {
            BannerAdLoader bannerAdLoader = new BannerAdLoader(this, getBinding().bannerContainer);
            int primaryColor = getColor(R.color.theme_blue);
            int secondaryColor = getColor(R.color.theme_blue);
            bannerAdLoader.primaryColor = primaryColor;
            bannerAdLoader.secondaryColor = secondaryColor;
            // When the remote model is missing, loadAd gets null instead of a screen-specific
            // value.
            RemoteDataModel model = LevelApp.remoteDataModel;
            bannerAdLoader.loadAd(model != null ? model.getLanguage_Screen_Bottom() : null);
        } catch (Exception e) {
        }

        // MODE_PRIVATE keeps the file private to this app. The same "setLanguage" file and "language"
        // key are read below.
        SharedPreferences sharedPreferences = getSharedPreferences("setLanguage", MODE_PRIVATE);
        // Kotlin-style setter guard: throws if the value is null before it is stored in the field.
        Intrinsics.checkNotNullParameter(sharedPreferences, "<set-?>");
        this.sharedPreferences = sharedPreferences;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullParameter(editor, "<set-?>");
        this.preferencesEditor = editor;

        // Reads the field back and throws with the name "sharedPreference" if it is null, though
        // it was just assigned above.
        SharedPreferences preferences = this.sharedPreferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
            throw null;
        }
        // getString falls back to "" when the key is absent, and String.valueOf turns a null
        // result into the text "null", so language is never null. Neither "" nor "null" matches a
        // case below, so no row gets a check and setLanguageIcons is not called.
        String language = String.valueOf(preferences.getString("language", ""));
        this.currentLanguage = language;
        this.savedLanguage = language;
        // The case labels are String.hashCode values of the two-letter codes. For example, "en"
        // gives 101*31 + 110 = 3241. Each case still calls equals, because a different string with
        // the same hash must not be treated as a match.
        switch (language.hashCode()) {
            // Same pattern in every case: reset all rows, then redraw this row with its flag on
            // the left and the check drawable on the right.
            case 3121:
                if (language.equals("ar")) {
                    setLanguageIcons();
                    getBinding().arabicText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.arabic), null, getResources().getDrawable(R.drawable.check), null);
                    break;
                }
                // A hash collision that fails equals leaves every row unchanged.
                break;
            case 3241:
                if (language.equals("en")) {
                    setLanguageIcons();
                    getBinding().englishText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.english), null, getResources().getDrawable(R.drawable.check), null);
                    break;
                }
                break;
            case 3246:
                if (language.equals("es")) {
                    setLanguageIcons();
                    getBinding().spanishText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.spanish), null, getResources().getDrawable(R.drawable.check), null);
                    break;
                }
                break;
            case 3259:
                if (language.equals("fa")) {
                    setLanguageIcons();
                    getBinding().farsiText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.farsi), null, getResources().getDrawable(R.drawable.check), null);
                    break;
                }
                break;
            case 3276:
                if (language.equals("fr")) {
                    setLanguageIcons();
                    getBinding().frenchText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.french), null, getResources().getDrawable(R.drawable.check), null);
                    break;
                }
                break;
            case 3329:
                if (language.equals("hi")) {
                    setLanguageIcons();
                    getBinding().hindiText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.hindi), null, getResources().getDrawable(R.drawable.check), null);
                    break;
                }
                break;
            case 3371:
                if (language.equals("it")) {
                    setLanguageIcons();
                    getBinding().italianText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.italian), null, getResources().getDrawable(R.drawable.check), null);
                    break;
                }
                break;
            case 3651:
                if (language.equals("ru")) {
                    setLanguageIcons();
                    getBinding().russianText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.russian), null, getResources().getDrawable(R.drawable.check), null);
                    break;
                }
                break;
            case 3741:
                if (language.equals("ur")) {
                    setLanguageIcons();
                    getBinding().urduText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.urdu), null, getResources().getDrawable(R.drawable.check), null);
                    break;
                }
                break;
            case 3886:
                if (language.equals("zh")) {
                    setLanguageIcons();
                    getBinding().chineseText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.chinese), null, getResources().getDrawable(R.drawable.check), null);
                    break;
                }
                break;
        }

        // Each row gets its own listener holding this activity and a distinct integer. Arabic uses
        // 1, set last below, and the done button uses 2, so the numbers do not follow the order of
        // the rows on screen.
        getBinding().englishText.setOnClickListener(new LanguageSelectListener(this,0));
        getBinding().spanishText.setOnClickListener(new LanguageSelectListener(this,3));
        getBinding().farsiText.setOnClickListener(new LanguageSelectListener(this,4));
        getBinding().frenchText.setOnClickListener(new LanguageSelectListener(this,5));
        getBinding().hindiText.setOnClickListener(new LanguageSelectListener(this,6));
        ((TextView) getBinding().italianText).setOnClickListener(new LanguageSelectListener(this,7));
        ((TextView) getBinding().russianText).setOnClickListener(new LanguageSelectListener(this,8));
        ((TextView) getBinding().urduText).setOnClickListener(new LanguageSelectListener(this,9));
        ((TextView) getBinding().chineseText).setOnClickListener(new LanguageSelectListener(this,10));
        // Attached after the others; the order of setOnClickListener calls has no effect on which
        // listener each view ends up with.
        getBinding().arabicText.setOnClickListener(new LanguageSelectListener(this,1));
        ((Button) getBinding().doneButton).setOnClickListener(new LanguageSelectListener(this,2));
    }
}
