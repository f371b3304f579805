/*
 * Defines fifteen text styles, each as five consecutive tokens: a text family, a double-based unit
 * value, an int-based unit value, a further unit value and a text weight. Every family and weight
 * is copied from an earlier token or from ColorTokens, and all fifteen families resolve to
 * TextFamilies.DEFAULT through surface or accent. Because a static final field cannot be read
 * before it is assigned, each copy must stay below the token it reads.
 */
package tokens;

import text.TextFamily;
import text.TextWeight;

import units.UnitValue;
import units.UnitValues;

public final class TypographyTokens {

    public static final TextFamily token01;
    public static final long token02;
    public static final long token03;
    public static final long token04;
    public static final TextWeight token05;
    public static final TextFamily token06;
    public static final long token07;
    public static final long token08;
    public static final long token09;
    public static final TextWeight token10;
    public static final TextFamily token11;
    public static final long token12;
    public static final long token13;
    public static final long token14;
    public static final TextWeight token15;
    public static final TextFamily token16;
    public static final long token17;
    public static final long token18;
    public static final long token19;
    public static final TextWeight token20;
    public static final TextFamily token21;
    public static final long token22;
    public static final long token23;
    public static final long token24;
    public static final TextWeight token25;
    public static final TextFamily token26;
    public static final long token27;
    public static final long token28;
    public static final long token29;
    public static final TextWeight token30;
    public static final TextFamily token31;
    public static final long token32;
    public static final long token33;
    public static final long token34;
    public static final TextWeight token35;
    public static final TextFamily token36;
    public static final long token37;
    public static final long token38;
    public static final long token39;
    public static final TextWeight token40;
    public static final TextFamily token41;
    public static final long token42;
    public static final long token43;
    public static final long token44;
    public static final TextWeight token45;
    public static final TextFamily token46;
    public static final long token47;
    public static final long token48;
    public static final long token49;
    public static final TextWeight token50;
    public static final TextFamily token51;
    public static final long token52;
    public static final long token53;
    public static final long token54;
    public static final TextWeight token55;
    public static final TextFamily token56;
    public static final long token57;
    public static final long token58;
    public static final long token59;
    public static final TextWeight token60;
    public static final TextFamily token61;
    public static final long token62;
    public static final long token63;
    public static final long token64;
    public static final TextWeight token65;
    public static final TextFamily token66;
    public static final long token67;
    public static final long token68;
    public static final long token69;
    public static final TextWeight token70;
    public static final TextFamily token71;
    public static final long token72;
    public static final long token73;
    public static final long token74;
    public static final TextWeight token75;

    static {
        // The first group takes its family from ColorTokens.surface, then the values 24.0, 16 and
        // 0.5, with weight onSurface. Later groups chain back to these tokens by copying.
        token01 = ColorTokens.surface;
        token02 = UnitValues.ofDouble(24.0);
        token03 = UnitValues.ofInt(16);
        token04 = UnitValues.ofDouble(0.5);
        token05 = ColorTokens.onSurface;
        token06 = token01;
        token07 = UnitValues.ofDouble(20.0);
        token08 = UnitValues.ofInt(14);
        token09 = UnitValues.ofDouble(0.2);
        token10 = token05;
        token11 = token06;
        token12 = UnitValues.ofDouble(16.0);
        token13 = UnitValues.ofInt(12);
        token14 = UnitValues.ofDouble(0.4);
        token15 = token10;
        // The fourth group switches to ColorTokens.accent, but accent and surface are the same
        // object, so the family does not change.
        token16 = ColorTokens.accent;
        token17 = UnitValues.ofDouble(64.0);
        token18 = UnitValues.ofInt(57);
        // negated copy of the 0.2 spacing, keeping its unit type
        long spacing = UnitValues.ofDouble(0.2);
        UnitValues.requireArithmetic(spacing);
        long spacingType = UnitValue.type(spacing);
        // Unlike token09, which calls ofDouble(0.2) directly, token19 is assembled from parts: a
        // value v read from spacing becomes -v under the same type.
        token19 = UnitValues.pack(-UnitValue.value(spacing), spacingType);
        token20 = token15;
        token21 = token16;
        // From here through token44, five groups pair a double and an int that step down together,
        // each with a third value of 0.0: 52/45, 44/36, 40/32, 36/28 and 32/24.
        token22 = UnitValues.ofDouble(52.0);
        token23 = UnitValues.ofInt(45);
        token24 = UnitValues.ofDouble(0.0);
        token25 = token20;
        token26 = token21;
        token27 = UnitValues.ofDouble(44.0);
        token28 = UnitValues.ofInt(36);
        token29 = UnitValues.ofDouble(0.0);
        token30 = token25;
        token31 = token26;
        token32 = UnitValues.ofDouble(40.0);
        token33 = UnitValues.ofInt(32);
        token34 = UnitValues.ofDouble(0.0);
        token35 = token30;
        token36 = token31;
        token37 = UnitValues.ofDouble(36.0);
        token38 = UnitValues.ofInt(28);
        token39 = UnitValues.ofDouble(0.0);
        token40 = token35;
        token41 = token36;
        token42 = UnitValues.ofDouble(32.0);
        token43 = UnitValues.ofInt(24);
        token44 = UnitValues.ofDouble(0.0);
        token45 = token40;
        // token46 copies token11 rather than token41, but both resolve to the same default family.
        token46 = token11;
        token47 = UnitValues.ofDouble(20.0);
        token48 = UnitValues.ofInt(14);
        token49 = UnitValues.ofDouble(0.1);
        // Group ten is the first to use ColorTokens.outline, and groups eleven, twelve, fourteen
        // and fifteen copy it. Group thirteen returns to the default weight through token45.
        token50 = ColorTokens.outline;
        token51 = token46;
        token52 = UnitValues.ofDouble(16.0);
        token53 = UnitValues.ofInt(12);
        token54 = UnitValues.ofDouble(0.5);
        token55 = token50;
        token56 = token51;
        // Group twelve differs from group eleven only in its int argument, 11 instead of 12.
        token57 = UnitValues.ofDouble(16.0);
        token58 = UnitValues.ofInt(11);
        token59 = UnitValues.ofDouble(0.5);
        token60 = token55;
        // token61 jumps back to token41 and token65 to token45, so group thirteen has group nine's
        // family and weight. Its values 28.0, 22 and 0.0 differ from group nine's.
        token61 = token41;
        token62 = UnitValues.ofDouble(28.0);
        token63 = UnitValues.ofInt(22);
        token64 = UnitValues.ofDouble(0.0);
        token65 = token45;
        token66 = token56;
        token67 = UnitValues.ofDouble(24.0);
        token68 = UnitValues.ofInt(16);
        token69 = UnitValues.ofDouble(0.2);
        token70 = token60;
        token71 = token66;
        // Group fifteen uses the same family, the same weight and the same arguments (20.0, 14 and
        // 0.1) as group ten.
        token72 = UnitValues.ofDouble(20.0);
        token73 = UnitValues.ofInt(14);
        token74 = UnitValues.ofDouble(0.1);
        token75 = token70;
    }
}
