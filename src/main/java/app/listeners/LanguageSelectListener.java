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
                TranslatorActivity translatorActivity = this.activity;
                // setLanguageIcons runs before this row's drawables are set, so this row's start
                // and end drawables are the last ones applied. Every selecting case keeps this
                // order.
                translatorActivity.setLanguageIcons();
                // currentLanguage holds the code that case 2 later compares with savedLanguage and
                // stores. Every language row gets the same end drawable, and only the start
                // drawable differs per language.
                translatorActivity.currentLanguage = "en";
                ActivityTranslatorBinding translatorActivityBinding = translatorActivity.getBinding();
                Drawable drawable = translatorActivity.getResources().getDrawable(R.drawable.english);
                Drawable drawable2 = translatorActivity.getResources().getDrawable(R.drawable.check);
                translatorActivityBinding.englishText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, drawable2, null);
                return;
            case 1:
                TranslatorActivity translatorActivity2 = this.activity;
                translatorActivity2.setLanguageIcons();
                translatorActivity2.currentLanguage = "ar";
                ActivityTranslatorBinding translatorActivityBinding2 = translatorActivity2.getBinding();
                Drawable drawable3 = translatorActivity2.getResources().getDrawable(R.drawable.arabic);
                Drawable drawable4 = translatorActivity2.getResources().getDrawable(R.drawable.check);
                translatorActivityBinding2.arabicText.setCompoundDrawablesWithIntrinsicBounds(drawable3, null, drawable4, null);
                return;
            case 2:
                TranslatorActivity translatorActivity3 = this.activity;
                // The "PREFERENCE_NAME" editor here only carries the rewarded_ads flag. The chosen
                // language is written through a different editor further down.
                SharedPreferences.Editor edit = translatorActivity3.getSharedPreferences("PREFERENCE_NAME", 0).edit();
                // An empty code means nothing was picked yet. The toast and return come before
                // rewarded_ads is written, so no preference changes.
                if (Objects.equals(translatorActivity3.currentLanguage, "")) {
                    Toast.makeText(translatorActivity3.getApplicationContext(), "Choose Language First", 0).show();
                    return;
                }
                // rewarded_ads is set for any non-empty choice, whether or not the language
                // differs from the saved one.
                edit.putBoolean("rewarded_ads", true).apply();
                // When the pick equals savedLanguage, this only navigates away. There is no locale
                // change, no saved language and no toast.
                if (Objects.equals(translatorActivity3.currentLanguage, translatorActivity3.savedLanguage)) {
                    // flowCheck "splash" leads to PermissionsActivity. Any other value, or a
                    // missing extra, leads to MainActivity1. Each branch finishes this activity.
                    if (Objects.equals(translatorActivity3.getIntent().getStringExtra("flowCheck"), "splash")) {
                        Intent intent = new Intent(translatorActivity3, PermissionsActivity.class);
                        intent.setFlags(536870912);
                        translatorActivity3.startActivity(intent);
                        translatorActivity3.finish();
                    } else {
                        translatorActivity3.startActivity(new Intent(translatorActivity3.getApplicationContext(), MainActivity1.class));
                        translatorActivity3.finish();
                    }
                } else {
                    if (Objects.equals(translatorActivity3.getIntent().getStringExtra("flowCheck"), "splash")) {
                        // The locale is applied to the resources before the next activity starts,
                        // so that activity is built with the new language.
                        Locale locale = new Locale(translatorActivity3.currentLanguage);
                        Configuration configuration = translatorActivity3.getResources().getConfiguration();
                        configuration.setLocale(locale);
                        translatorActivity3.getResources().updateConfiguration(configuration, translatorActivity3.getResources().getDisplayMetrics());
                        Intent intent2 = new Intent(translatorActivity3, PermissionsActivity.class);
                        intent2.setFlags(536870912);
                        translatorActivity3.startActivity(intent2);
                        translatorActivity3.finish();
                    } else {
                        Locale locale2 = new Locale(translatorActivity3.currentLanguage);
                        Configuration configuration2 = translatorActivity3.getResources().getConfiguration();
                        configuration2.setLocale(locale2);
                        translatorActivity3.getResources().updateConfiguration(configuration2, translatorActivity3.getResources().getDisplayMetrics());
                        translatorActivity3.startActivity(new Intent(translatorActivity3.getApplicationContext(), MainActivity1.class));
                        translatorActivity3.finish();
                    }
                    // The code is stored under "language" through the activity's
                    // preferencesEditor, only when it differs from savedLanguage.
                    SharedPreferences.Editor editor = translatorActivity3.preferencesEditor;
                    editor.putString("language", translatorActivity3.currentLanguage).apply();
                    Toast.makeText(translatorActivity3.getApplicationContext(), "Language Changed Successfully", 0).show();
                    return;
                }
                return;
            case 3:
                TranslatorActivity translatorActivity4 = this.activity;
                translatorActivity4.setLanguageIcons();
                translatorActivity4.currentLanguage = "es";
                ActivityTranslatorBinding translatorActivityBinding3 = translatorActivity4.getBinding();
                Drawable drawable5 = translatorActivity4.getResources().getDrawable(R.drawable.spanish);
                Drawable drawable6 = translatorActivity4.getResources().getDrawable(R.drawable.check);
                translatorActivityBinding3.spanishText.setCompoundDrawablesWithIntrinsicBounds(drawable5, null, drawable6, null);
                return;
            case 4:
                TranslatorActivity translatorActivity5 = this.activity;
                translatorActivity5.setLanguageIcons();
                translatorActivity5.currentLanguage = "fa";
                ActivityTranslatorBinding translatorActivityBinding4 = translatorActivity5.getBinding();
                Drawable drawable7 = translatorActivity5.getResources().getDrawable(R.drawable.farsi);
                Drawable drawable8 = translatorActivity5.getResources().getDrawable(R.drawable.check);
                translatorActivityBinding4.farsiText.setCompoundDrawablesWithIntrinsicBounds(drawable7, null, drawable8, null);
                return;
            case 5:
                TranslatorActivity translatorActivity6 = this.activity;
                translatorActivity6.setLanguageIcons();
                translatorActivity6.currentLanguage = "fr";
                ActivityTranslatorBinding translatorActivityBinding5 = translatorActivity6.getBinding();
                Drawable drawable9 = translatorActivity6.getResources().getDrawable(R.drawable.french);
                Drawable drawable10 = translatorActivity6.getResources().getDrawable(R.drawable.check);
                translatorActivityBinding5.frenchText.setCompoundDrawablesWithIntrinsicBounds(drawable9, null, drawable10, null);
                return;
            case 6:
                TranslatorActivity translatorActivity7 = this.activity;
                translatorActivity7.setLanguageIcons();
                translatorActivity7.currentLanguage = "hi";
                ActivityTranslatorBinding translatorActivityBinding6 = translatorActivity7.getBinding();
                Drawable drawable11 = translatorActivity7.getResources().getDrawable(R.drawable.hindi);
                Drawable drawable12 = translatorActivity7.getResources().getDrawable(R.drawable.check);
                translatorActivityBinding6.hindiText.setCompoundDrawablesWithIntrinsicBounds(drawable11, null, drawable12, null);
                return;
            case 7:
                TranslatorActivity translatorActivity8 = this.activity;
                translatorActivity8.setLanguageIcons();
                translatorActivity8.currentLanguage = "it";
                ActivityTranslatorBinding translatorActivityBinding7 = translatorActivity8.getBinding();
                Drawable drawable13 = translatorActivity8.getResources().getDrawable(R.drawable.italian);
                Drawable drawable14 = translatorActivity8.getResources().getDrawable(R.drawable.check);
                ((TextView) translatorActivityBinding7.italianText).setCompoundDrawablesWithIntrinsicBounds(drawable13, null, drawable14, null);
                return;
            case 8:
                TranslatorActivity translatorActivity9 = this.activity;
                translatorActivity9.setLanguageIcons();
                translatorActivity9.currentLanguage = "ru";
                ActivityTranslatorBinding translatorActivityBinding8 = translatorActivity9.getBinding();
                Drawable drawable15 = translatorActivity9.getResources().getDrawable(R.drawable.russian);
                Drawable drawable16 = translatorActivity9.getResources().getDrawable(R.drawable.check);
                ((TextView) translatorActivityBinding8.russianText).setCompoundDrawablesWithIntrinsicBounds(drawable15, null, drawable16, null);
                return;
            case 9:
                TranslatorActivity translatorActivity10 = this.activity;
                translatorActivity10.setLanguageIcons();
                translatorActivity10.currentLanguage = "ur";
                ActivityTranslatorBinding translatorActivityBinding9 = translatorActivity10.getBinding();
                Drawable drawable17 = translatorActivity10.getResources().getDrawable(R.drawable.urdu);
                Drawable drawable18 = translatorActivity10.getResources().getDrawable(R.drawable.check);
                ((TextView) translatorActivityBinding9.urduText).setCompoundDrawablesWithIntrinsicBounds(drawable17, null, drawable18, null);
                return;
            // Reached by every index not listed above, not only 10.
            default:
                TranslatorActivity translatorActivity11 = this.activity;
                translatorActivity11.setLanguageIcons();
                translatorActivity11.currentLanguage = "zh";
                ActivityTranslatorBinding translatorActivityBinding10 = translatorActivity11.getBinding();
                Drawable drawable19 = translatorActivity11.getResources().getDrawable(R.drawable.chinese);
                Drawable drawable20 = translatorActivity11.getResources().getDrawable(R.drawable.check);
                ((TextView) translatorActivityBinding10.chineseText).setCompoundDrawablesWithIntrinsicBounds(drawable19, null, drawable20, null);
                return;
        }
    }
}
