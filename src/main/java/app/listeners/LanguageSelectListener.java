package app.listeners;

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

/**
 * Click handler for the language picker, where index decides what a click does. Indexes 0, 1 and 3
 * to 9 pick a language and restyle its row, and index 2 confirms the pick. Any other value,
 * negatives included, falls to default and picks "zh".
 */
public final class LanguageSelectListener implements View.OnClickListener {
    public final int index;
    public final TranslatorActivity activity;

    public LanguageSelectListener(TranslatorActivity translatorActivity, int i2) {
        this.index = i2;
        this.activity = translatorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index to code: 0 en, 1 ar, 3 es, 4 fa, 5 fr, 6 hi, 7 it, 8 ru, 9 ur, default zh. Index 2
        // is the confirm action, not a language.
        switch (this.index) {
            case 0:
                // setLanguageIcons runs before this row's drawables are set, so this row's start
                // and end drawables are the last ones applied. Every selecting case keeps this
                // order.
                activity.setLanguageIcons();
                // currentLanguage holds the code that case 2 later compares with savedLanguage and
                // stores. Every language row gets the same end drawable, and only the start
                // drawable differs per language.
                activity.currentLanguage = "en";
                ActivityTranslatorBinding translatorActivityBinding = activity.getBinding();
                Drawable drawable = activity.getResources().getDrawable(R.drawable.english);
                Drawable drawable2 = activity.getResources().getDrawable(R.drawable.check);
                translatorActivityBinding.englishText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, drawable2, null);
                return;
            case 1:
                activity.setLanguageIcons();
                activity.currentLanguage = "ar";
                ActivityTranslatorBinding translatorActivityBinding2 = activity.getBinding();
                Drawable drawable3 = activity.getResources().getDrawable(R.drawable.arabic);
                Drawable drawable4 = activity.getResources().getDrawable(R.drawable.check);
                translatorActivityBinding2.arabicText.setCompoundDrawablesWithIntrinsicBounds(drawable3, null, drawable4, null);
                return;
            case 2:
                // The "PREFERENCE_NAME" editor here only carries the rewarded_ads flag. The chosen
                // language is written through a different editor further down.
                SharedPreferences.Editor edit = activity.getSharedPreferences("PREFERENCE_NAME", 0).edit();
                // An empty code means nothing was picked yet. The toast and return come before
                // rewarded_ads is written, so no preference changes.
                if (Objects.equals(activity.currentLanguage, "")) {
                    Toast.makeText(activity.getApplicationContext(), "Choose Language First", 0).show();
                    return;
                }
                // rewarded_ads is set for any non-empty choice, whether or not the language
                // differs from the saved one.
                edit.putBoolean("rewarded_ads", true).apply();
                // When the pick equals savedLanguage, this only navigates away. There is no locale
                // change, no saved language and no toast.
                if (Objects.equals(activity.currentLanguage, activity.savedLanguage)) {
                    // flowCheck "splash" leads to PermissionsActivity. Any other value, or a
                    // missing extra, leads to MainActivity1. Each branch finishes this activity.
                    if (Objects.equals(activity.getIntent().getStringExtra("flowCheck"), "splash")) {
                        Intent intent = new Intent(activity, PermissionsActivity.class);
                        intent.setFlags(536870912);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity1.class));
                        activity.finish();
                    }
                } else {
                    if (Objects.equals(activity.getIntent().getStringExtra("flowCheck"), "splash")) {
                        // The locale is applied to the resources before the next activity starts,
                        // so that activity is built with the new language.
                        Locale locale = new Locale(activity.currentLanguage);
                        Configuration configuration = activity.getResources().getConfiguration();
                        configuration.setLocale(locale);
                        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
                        Intent intent2 = new Intent(activity, PermissionsActivity.class);
                        intent2.setFlags(536870912);
                        activity.startActivity(intent2);
                        activity.finish();
                    } else {
                        Locale locale2 = new Locale(activity.currentLanguage);
                        Configuration configuration2 = activity.getResources().getConfiguration();
                        configuration2.setLocale(locale2);
                        activity.getResources().updateConfiguration(configuration2, activity.getResources().getDisplayMetrics());
                        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity1.class));
                        activity.finish();
                    }
                    // The code is stored under "language" through the activity's
                    // preferencesEditor, only when it differs from savedLanguage.
                    SharedPreferences.Editor editor = activity.preferencesEditor;
                    editor.putString("language", activity.currentLanguage).apply();
                    Toast.makeText(activity.getApplicationContext(), "Language Changed Successfully", 0).show();
                    return;
                }
                return;
            case 3:
                activity.setLanguageIcons();
                activity.currentLanguage = "es";
                ActivityTranslatorBinding translatorActivityBinding3 = activity.getBinding();
                Drawable drawable5 = activity.getResources().getDrawable(R.drawable.spanish);
                Drawable drawable6 = activity.getResources().getDrawable(R.drawable.check);
                translatorActivityBinding3.spanishText.setCompoundDrawablesWithIntrinsicBounds(drawable5, null, drawable6, null);
                return;
            case 4:
                activity.setLanguageIcons();
                activity.currentLanguage = "fa";
                ActivityTranslatorBinding translatorActivityBinding4 = activity.getBinding();
                Drawable drawable7 = activity.getResources().getDrawable(R.drawable.farsi);
                Drawable drawable8 = activity.getResources().getDrawable(R.drawable.check);
                translatorActivityBinding4.farsiText.setCompoundDrawablesWithIntrinsicBounds(drawable7, null, drawable8, null);
                return;
            case 5:
                activity.setLanguageIcons();
                activity.currentLanguage = "fr";
                ActivityTranslatorBinding translatorActivityBinding5 = activity.getBinding();
                Drawable drawable9 = activity.getResources().getDrawable(R.drawable.french);
                Drawable drawable10 = activity.getResources().getDrawable(R.drawable.check);
                translatorActivityBinding5.frenchText.setCompoundDrawablesWithIntrinsicBounds(drawable9, null, drawable10, null);
                return;
            case 6:
                activity.setLanguageIcons();
                activity.currentLanguage = "hi";
                ActivityTranslatorBinding translatorActivityBinding6 = activity.getBinding();
                Drawable drawable11 = activity.getResources().getDrawable(R.drawable.hindi);
                Drawable drawable12 = activity.getResources().getDrawable(R.drawable.check);
                translatorActivityBinding6.hindiText.setCompoundDrawablesWithIntrinsicBounds(drawable11, null, drawable12, null);
                return;
            case 7:
                activity.setLanguageIcons();
                activity.currentLanguage = "it";
                ActivityTranslatorBinding translatorActivityBinding7 = activity.getBinding();
                Drawable drawable13 = activity.getResources().getDrawable(R.drawable.italian);
                Drawable drawable14 = activity.getResources().getDrawable(R.drawable.check);
                ((TextView) translatorActivityBinding7.italianText).setCompoundDrawablesWithIntrinsicBounds(drawable13, null, drawable14, null);
                return;
            case 8:
                activity.setLanguageIcons();
                activity.currentLanguage = "ru";
                ActivityTranslatorBinding translatorActivityBinding8 = activity.getBinding();
                Drawable drawable15 = activity.getResources().getDrawable(R.drawable.russian);
                Drawable drawable16 = activity.getResources().getDrawable(R.drawable.check);
                ((TextView) translatorActivityBinding8.russianText).setCompoundDrawablesWithIntrinsicBounds(drawable15, null, drawable16, null);
                return;
            case 9:
                activity.setLanguageIcons();
                activity.currentLanguage = "ur";
                ActivityTranslatorBinding translatorActivityBinding9 = activity.getBinding();
                Drawable drawable17 = activity.getResources().getDrawable(R.drawable.urdu);
                Drawable drawable18 = activity.getResources().getDrawable(R.drawable.check);
                ((TextView) translatorActivityBinding9.urduText).setCompoundDrawablesWithIntrinsicBounds(drawable17, null, drawable18, null);
                return;
            // Reached by every index not listed above, not only 10.
            default:
                activity.setLanguageIcons();
                activity.currentLanguage = "zh";
                ActivityTranslatorBinding translatorActivityBinding10 = activity.getBinding();
                Drawable drawable19 = activity.getResources().getDrawable(R.drawable.chinese);
                Drawable drawable20 = activity.getResources().getDrawable(R.drawable.check);
                ((TextView) translatorActivityBinding10.chineseText).setCompoundDrawablesWithIntrinsicBounds(drawable19, null, drawable20, null);
                return;
        }
    }
}
