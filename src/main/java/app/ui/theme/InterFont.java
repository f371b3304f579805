package app.ui.theme;

import com.gardarel.js.R;

import fontresource.Fonts;

import collections.FontFamilies;

import androidx.compose.ui.text.font.Font;

import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.ui.text.font.FontWeight;

public final class InterFont {
    public static final FontFamily interFontFamily;
    public static final androidx.compose.material.Typography textTheme;

    static {
        // One font resource per weight from thin to black, so the family can match any weight the
        // Typography styles request.
        Font[] fonts = {Fonts.font(R.font.inter_thin, FontWeight.THIN, 0, 12), Fonts.font(R.font.inter_extra_light, FontWeight.EXTRA_LIGHT, 0, 12),
                Fonts.font(R.font.inter_light, FontWeight.LIGHT, 0, 12), Fonts.font(R.font.inter_regular, FontWeight.NORMAL, 0, 12),
                Fonts.font(R.font.inter_medium, FontWeight.MEDIUM, 0, 12), Fonts.font(R.font.inter_semi_bold, FontWeight.SEMI_BOLD, 0, 12),
                Fonts.font(R.font.inter_bold, FontWeight.BOLD, 0, 12), Fonts.font(R.font.inter_extra_bold, FontWeight.EXTRA_BOLD, 0, 12),
                Fonts.font(R.font.inter_black, FontWeight.BLACK, 0, 12)};
        // Assigned before Typography is first read below, because Typography's static block reads
        // this field back.
        interFontFamily = new FontFamily(FontFamilies.asList(fonts));
        textTheme = new androidx.compose.material.Typography(interFontFamily, null, Typography.displayLarge, Typography.displayMedium, null, Typography.titleMedium,
                Typography.titleSmall, Typography.titleMedium, Typography.bodyLarge, Typography.titleMedium, Typography.labelLarge,
                Typography.labelSmall, 102);
    }
}
