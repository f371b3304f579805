/*
 * Assigns thirty-five type scale values, each a long taken from a palette tone, in one static
 * initializer. Two entries reuse earlier ones: typeScale14 equals typeScale07 and typeScale25
 * equals typeScale01. Each of the other thirty-three takes a tone that no other entry here uses.
 */
package tokens;

public final class TypeScaleTokens {

    public static final long typeScale01;

    public static final long typeScale02;

    public static final long typeScale03;

    public static final long typeScale04;

    public static final long typeScale05;

    public static final long typeScale06;

    public static final long typeScale07;

    public static final long typeScale08;

    public static final long typeScale09;

    public static final long typeScale10;

    public static final long typeScale11;

    public static final long typeScale12;

    public static final long typeScale13;

    public static final long typeScale14;

    public static final long typeScale15;

    public static final long typeScale16;

    public static final long typeScale17;

    public static final long typeScale18;

    public static final long typeScale19;

    public static final long typeScale20;

    public static final long typeScale21;

    public static final long typeScale22;

    public static final long typeScale23;

    public static final long typeScale24;

    public static final long typeScale25;

    public static final long typeScale26;

    public static final long typeScale27;

    public static final long typeScale28;

    public static final long typeScale29;

    public static final long typeScale30;

    public static final long typeScale31;

    public static final long typeScale32;

    public static final long typeScale33;

    public static final long typeScale34;

    public static final long typeScale35;

    static {
        // Assignments follow field order, not tone order; for example, typeScale01 takes tone22
        // and typeScale09 takes tone01.
        typeScale01 = ColorPalette.tone22;
        typeScale02 = ColorPalette.tone03;
        typeScale03 = ColorPalette.tone04;
        typeScale04 = ColorPalette.tone19;
        typeScale05 = ColorPalette.tone30;
        typeScale06 = ColorPalette.tone10;
        // tone06 is also the tone that ElevationTokens uses for elevation5.
        typeScale07 = ColorPalette.tone06;
        typeScale08 = ColorPalette.tone02;
        typeScale09 = ColorPalette.tone01;
        typeScale10 = ColorPalette.tone28;
        typeScale11 = ColorPalette.tone27;
        typeScale12 = ColorPalette.tone33;
        typeScale13 = ColorPalette.tone32;
        // This line reads the already assigned typeScale07. Java rejects reading a static final
        // field before its assignment, so this line must stay below that one.
        typeScale14 = typeScale07;
        typeScale15 = ColorPalette.tone23;
        typeScale16 = ColorPalette.tone37;
        typeScale17 = ColorPalette.tone36;
        typeScale18 = ColorPalette.tone24;
        typeScale19 = ColorPalette.tone25;
        typeScale20 = ColorPalette.tone29;
        typeScale21 = ColorPalette.tone31;
        typeScale22 = ColorPalette.tone05;
        typeScale23 = ColorPalette.tone34;
        typeScale24 = ColorPalette.tone35;
        // The same ordering rule applies here: typeScale01 is assigned earlier, so this copy gets
        // tone22's value instead of a compile error.
        typeScale25 = typeScale01;
        typeScale26 = ColorPalette.tone21;
        typeScale27 = ColorPalette.tone18;
        typeScale28 = ColorPalette.tone17;
        typeScale29 = ColorPalette.tone16;
        typeScale30 = ColorPalette.tone20;
        typeScale31 = ColorPalette.tone07;
        typeScale32 = ColorPalette.tone15;
        typeScale33 = ColorPalette.tone26;
        // The last two entries take tone38 and tone39, the highest tones read here.
        typeScale34 = ColorPalette.tone38;
        typeScale35 = ColorPalette.tone39;
    }
}
