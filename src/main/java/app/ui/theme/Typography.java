package app.ui.theme;


import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Text styles built once when the class loads; every style uses the Inter family from InterFont.
 */
public final class Typography {
    public static final TextStyle displayLarge;
    public static final TextStyle displayMedium;
    public static final TextStyle displaySmall;
    public static final TextStyle headlineLarge;
    public static final TextStyle headlineMedium;
    public static final TextStyle headlineSmall;
    public static final TextStyle titleLarge;
    public static final TextStyle titleMedium;
    public static final TextStyle titleSmall;
    public static final TextStyle bodyLarge;
    public static final TextStyle bodyMedium;
    public static final TextStyle bodySmall;
    public static final TextStyle labelLarge;
    public static final TextStyle labelSmall;

    static {
        // Reads InterFont.interFontFamily, which must already be assigned when this block runs.
        FontFamily fontFamily = InterFont.interFontFamily;
        FontWeight extraBold = FontWeight.W800;
        new TextStyle(0L, Realm.sp(150), extraBold, fontFamily, Realm.spDecimal(-6.4), Realm.sp(154), 16645977);
        TextStyle style75 = new TextStyle(0L, Realm.sp(75), extraBold, fontFamily, Realm.spDecimal(-3.1), Realm.sp(82), 16645977);
        FontWeight regular = FontWeight.W400;
        TextStyle.copy(0, 16777083, 0L, 0L, Realm.spDecimal(-2.7), 0L, null, style75, null, null, regular, null, null);
        displayLarge = new TextStyle(0L, Realm.sp(40), extraBold, fontFamily, Realm.spDecimal(-1.6), Realm.sp(41), 16645977);
        TextStyle.copy(0, 16777083, 0L, 0L, Realm.spDecimal(-0.8), 0L, null, displayLarge, null, null, regular, null, null);
        FontWeight bold = FontWeight.W700;
        displayMedium = new TextStyle(0L, Realm.sp(30), bold, fontFamily, Realm.spDecimal(-0.84), Realm.sp(36), 16645977);
        // Smaller variants are copies of the style above at regular weight, each with its own
        // letter spacing.
        displaySmall = TextStyle.copy(0, 16777083, 0L, 0L, Realm.spDecimal(-0.48), 0L, null, displayMedium, null, null, regular, null, null);
        // -0.20800000000000002 is 26 × -0.008 in double arithmetic; letter spacing scales with
        // font size, as in 22 × -0.008 = -0.176 below.
        headlineLarge = new TextStyle(0L, Realm.sp(26), extraBold, fontFamily, Realm.spDecimal(-0.20800000000000002), Realm.sp(35), 16645977);
        TextStyle.copy(0, 16777083, 0L, 0L, Realm.spDecimal(-0.26), 0L, null, headlineLarge, null, null, regular, null, null);
        headlineMedium = new TextStyle(0L, Realm.sp(22), extraBold, fontFamily, Realm.spDecimal(-0.176), Realm.sp(30), 16645977);
        headlineSmall = TextStyle.copy(0, 16777083, 0L, 0L, Realm.spDecimal(-0.22), 0L, null, headlineMedium, null, null, regular, null, null);
        titleLarge = new TextStyle(0L, Realm.sp(18), bold, fontFamily, Realm.spDecimal(-0.126), Realm.sp(25), 16645977);
        titleMedium = TextStyle.copy(0, 16777083, 0L, 0L, Realm.spDecimal(-0.156), 0L, null, titleLarge, null, null, regular, null, null);
        FontWeight semiBold = FontWeight.W600;
        titleSmall = new TextStyle(0L, Realm.sp(15), semiBold, fontFamily, Realm.spDecimal(-0.015), Realm.sp(21), 16645977);
        // bodyLarge is derived from titleSmall, so changes to titleSmall carry into it.
        bodyLarge = TextStyle.copy(0, 16777083, 0L, 0L, Realm.spDecimal(-0.052000000000000005), 0L, null, titleSmall, null, null, regular, null, null);
        // bodyMedium and both label styles use positive letter spacing, unlike the larger styles.
        bodyMedium = new TextStyle(0L, Realm.sp(13), semiBold, fontFamily, Realm.spDecimal(0.156), Realm.sp(17), 16645977);
        bodySmall = TextStyle.copy(0, 16777083, 0L, 0L, Realm.spDecimal(-0.156), 0L, null, bodyMedium, null, null, regular, null, null);
        FontWeight medium = FontWeight.W500;
        labelLarge = new TextStyle(0L, Realm.sp(11), medium, fontFamily, Realm.spDecimal(0.2), Realm.sp(15), 16645977);
        labelSmall = new TextStyle(0L, Realm.sp(10), medium, fontFamily, Realm.spDecimal(0.35), Realm.sp(13), 16645977);
    }
}
