/*
 * Plain holder for the language screen's views. It performs no lookups, so each field is exactly
 * what the creator passed and may be null if the creator passed null.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the language screen (layout activity_translator) that TranslatorActivity and
 * LanguageSelectListener use.
 */
public final class ActivityTranslatorBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout bannerContainer;
    public final FrameLayout innerFrame;
    public final TextView arabicText;
    public final TextView englishText;
    public final TextView spanishText;
    public final TextView farsiText;
    public final TextView frenchText;
    public final TextView hindiText;
    public final TextView italianText;
    /**
     * The only Button among the fields; all language entries are TextViews.
     */
    public final Button doneButton;
    public final TextView russianText;
    public final TextView urduText;
    public final TextView chineseText;

    /**
     * The ten language TextViews arrive in a fixed order, with doneButton between italian and
     * russian. Since they all share one type, swapping two compiles and silently attaches the
     * wrong language to a view, so callers must keep this exact order.
     */
    public ActivityTranslatorBinding(ConstraintLayout rootLayout, FrameLayout bannerContainer, FrameLayout innerFrame,
            TextView arabicText, TextView englishText, TextView spanishText, TextView farsiText, TextView frenchText,
            TextView hindiText, TextView italianText, Button doneButton, TextView russianText, TextView urduText,
            TextView chineseText) {
        this.rootLayout = rootLayout;
        this.bannerContainer = bannerContainer;
        this.innerFrame = innerFrame;
        this.arabicText = arabicText;
        this.englishText = englishText;
        this.spanishText = spanishText;
        this.farsiText = farsiText;
        this.frenchText = frenchText;
        this.hindiText = hindiText;
        this.italianText = italianText;
        this.doneButton = doneButton;
        this.russianText = russianText;
        this.urduText = urduText;
        this.chineseText = chineseText;
    }
}
