/*
 * Handles taps on the language screen of TranslatorActivity. Every index except 2 selects one
 * language: it calls setLanguageIcons, stores a two-letter code in the activity's currentLanguage,
 * and puts that language's flag and a check mark on its label. Index 2 confirms the choice. It
 * stops with a toast if nothing was picked, writes a preference flag, and applies and saves the
 * locale when it differs from savedLanguage. It then opens PermissionsActivity when the
 * "flowCheck" extra is "splash", or MainActivity1 otherwise, and finishes the screen.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.MainActivity1;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.PermissionsActivity;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.TranslatorActivity;

import java.util.Locale;
import java.util.Objects;

import databinding.ActivityTranslatorBinding;

public final class LanguageSelectListener implements View.OnClickListener {
    /**
     * Values 0, 1 and 3 to 9 select a specific language and 2 confirms; any other value, negative
     * or above 9, falls to the default branch and selects "zh".
     */
    public final int index;
    /**
     * Shared state lives on this activity: currentLanguage is written by the select branches and
     * read by confirm, together with savedLanguage and preferencesEditor.
     */
    public final TranslatorActivity activity;

    /**
     * The arguments come in the order (activity, index), the reverse of DialogClickListener's
     * (index, target).
     */
    public LanguageSelectListener(TranslatorActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Every select branch runs the same steps in the same order: setLanguageIcons,
                // then the code, then the label's drawables. Only the code, the flag drawable and
                // the label view differ.
                activity.setLanguageIcons();
                activity.currentLanguage = "en";
                ActivityTranslatorBinding englishBinding = activity.getBinding();
                Drawable englishFlag = activity.getResources().getDrawable(R.drawable.english);
                Drawable englishCheck = activity.getResources().getDrawable(R.drawable.check);
                // The four arguments are left, top, right and bottom, so the flag sits on the left
                // and the check on the right, each at its intrinsic size, with nothing above or
                // below.
                englishBinding.englishText.setCompoundDrawablesWithIntrinsicBounds(englishFlag, null, englishCheck, null);
                return;
            case 1:
                activity.setLanguageIcons();
                activity.currentLanguage = "ar";
                ActivityTranslatorBinding arabicBinding = activity.getBinding();
                Drawable arabicFlag = activity.getResources().getDrawable(R.drawable.arabic);
                Drawable arabicCheck = activity.getResources().getDrawable(R.drawable.check);
                arabicBinding.arabicText.setCompoundDrawablesWithIntrinsicBounds(arabicFlag, null, arabicCheck, null);
                return;
            case 2:
                // The editor writes to the private preferences file "PREFERENCE_NAME". It is
                // created before the empty check, but nothing is written through it when that
                // check returns early.
                SharedPreferences.Editor editor = activity.getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE).edit();
                // Objects.equals compares without throwing when currentLanguage is null.
                if (Objects.equals(activity.currentLanguage, "")) {
                    Toast.makeText(activity.getApplicationContext(), "Choose Language First", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The flag is written only after a language was chosen, on both the unchanged and
                // the changed path, and before any navigation. apply() saves in the background.
                editor.putBoolean("rewarded_ads", true).apply();
                // When the choice equals savedLanguage, the locale is left alone and no "language"
                // entry is written; only navigation happens.
                if (Objects.equals(activity.currentLanguage, activity.savedLanguage)) {
                    // getStringExtra gives null when the extra is missing, so a screen opened
                    // without "flowCheck" goes to MainActivity1.
                    if (Objects.equals(activity.getIntent().getStringExtra("flowCheck"), "splash")) {
                        Intent intent = new Intent(activity, PermissionsActivity.class);
                        // SINGLE_TOP reuses a PermissionsActivity that is already at the top of
                        // the task instead of stacking another copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity1.class));
                        activity.finish();
                    }
                } else {
                    if (Objects.equals(activity.getIntent().getStringExtra("flowCheck"), "splash")) {
                        // The locale is built from the stored code; for example, a "fr" selection
                        // makes strings loaded after updateConfiguration come from the French
                        // resources of this activity's Resources.
                        Locale locale = new Locale(activity.currentLanguage);
                        Configuration configuration = activity.getResources().getConfiguration();
                        configuration.setLocale(locale);
                        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
                        Intent intent = new Intent(activity, PermissionsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        Locale locale = new Locale(activity.currentLanguage);
                        Configuration configuration = activity.getResources().getConfiguration();
                        configuration.setLocale(locale);
                        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
                        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity1.class));
                        activity.finish();
                    }
                    // The new code is saved through the activity's own preferencesEditor, not the
                    // local editor. It is saved only when it changed, and after the next screen
                    // has been started and finish() called.
                    SharedPreferences.Editor languageEditor = activity.preferencesEditor;
                    languageEditor.putString("language", activity.currentLanguage).apply();
                    // The toast uses the application context rather than the activity that was
                    // just finished.
                    Toast.makeText(activity.getApplicationContext(), "Language Changed Successfully", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only when the language is unchanged.
                return;
            case 3:
                activity.setLanguageIcons();
                activity.currentLanguage = "es";
                ActivityTranslatorBinding spanishBinding = activity.getBinding();
                Drawable spanishFlag = activity.getResources().getDrawable(R.drawable.spanish);
                Drawable spanishCheck = activity.getResources().getDrawable(R.drawable.check);
                spanishBinding.spanishText.setCompoundDrawablesWithIntrinsicBounds(spanishFlag, null, spanishCheck, null);
                return;
            case 4:
                activity.setLanguageIcons();
                activity.currentLanguage = "fa";
                ActivityTranslatorBinding farsiBinding = activity.getBinding();
                Drawable farsiFlag = activity.getResources().getDrawable(R.drawable.farsi);
                Drawable farsiCheck = activity.getResources().getDrawable(R.drawable.check);
                farsiBinding.farsiText.setCompoundDrawablesWithIntrinsicBounds(farsiFlag, null, farsiCheck, null);
                return;
            case 5:
                activity.setLanguageIcons();
                activity.currentLanguage = "fr";
                ActivityTranslatorBinding frenchBinding = activity.getBinding();
                Drawable frenchFlag = activity.getResources().getDrawable(R.drawable.french);
                Drawable frenchCheck = activity.getResources().getDrawable(R.drawable.check);
                frenchBinding.frenchText.setCompoundDrawablesWithIntrinsicBounds(frenchFlag, null, frenchCheck, null);
                return;
            case 6:
                activity.setLanguageIcons();
                activity.currentLanguage = "hi";
                ActivityTranslatorBinding hindiBinding = activity.getBinding();
                Drawable hindiFlag = activity.getResources().getDrawable(R.drawable.hindi);
                Drawable hindiCheck = activity.getResources().getDrawable(R.drawable.check);
                hindiBinding.hindiText.setCompoundDrawablesWithIntrinsicBounds(hindiFlag, null, hindiCheck, null);
                return;
            case 7:
                activity.setLanguageIcons();
                activity.currentLanguage = "it";
                ActivityTranslatorBinding italianBinding = activity.getBinding();
                Drawable italianFlag = activity.getResources().getDrawable(R.drawable.italian);
                Drawable italianCheck = activity.getResources().getDrawable(R.drawable.check);
                ((TextView) italianBinding.italianText).setCompoundDrawablesWithIntrinsicBounds(italianFlag, null, italianCheck, null);
                return;
            case 8:
                activity.setLanguageIcons();
                activity.currentLanguage = "ru";
                ActivityTranslatorBinding russianBinding = activity.getBinding();
                Drawable russianFlag = activity.getResources().getDrawable(R.drawable.russian);
                Drawable russianCheck = activity.getResources().getDrawable(R.drawable.check);
                ((TextView) russianBinding.russianText).setCompoundDrawablesWithIntrinsicBounds(russianFlag, null, russianCheck, null);
                return;
            case 9:
                activity.setLanguageIcons();
                activity.currentLanguage = "ur";
                ActivityTranslatorBinding urduBinding = activity.getBinding();
                Drawable urduFlag = activity.getResources().getDrawable(R.drawable.urdu);
                Drawable urduCheck = activity.getResources().getDrawable(R.drawable.check);
                ((TextView) urduBinding.urduText).setCompoundDrawablesWithIntrinsicBounds(urduFlag, null, urduCheck, null);
                return;
            default:
                activity.setLanguageIcons();
                // Any index not matched above, such as 10 or -1, selects Chinese.
                activity.currentLanguage = "zh";
                ActivityTranslatorBinding chineseBinding = activity.getBinding();
                Drawable chineseFlag = activity.getResources().getDrawable(R.drawable.chinese);
                Drawable chineseCheck = activity.getResources().getDrawable(R.drawable.check);
                ((TextView) chineseBinding.chineseText).setCompoundDrawablesWithIntrinsicBounds(chineseFlag, null, chineseCheck, null);
                return;
        }
    }
}
