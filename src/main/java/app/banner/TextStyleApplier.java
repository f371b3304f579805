package app.banner;

import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

/**
 * Utility object that applies a {@link TextStyle} to a {@link TextView} by setting the
 * style resource and loading the appropriate font.
 *
 * @see TextStyle
 */
public final class TextStyleApplier {
    /**
     * Applies a {@link TextStyle} to a {@link TextView} by setting the style resource
     * and loading the appropriate font.
     */
    public static void applyTextStyle(TextView textView, TextStyle style) {
        // The appearance is applied first because it can set its own typeface; the font set next
        // overrides it.
        textView.setTextAppearance(style.styleRes);
        textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), style.fontRes));
    }
}
