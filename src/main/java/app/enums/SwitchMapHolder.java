/*
 * Holds a table from VerificationLevel positions to switch case labels, filled once during class
 * initialization.
 */
package app.enums;

public final class SwitchMapHolder {
    public static final int[] $SwitchMap$app$enums$VerificationLevel;

    // Maps enum positions to switch branch labels
    static {
        // The table length follows the enum's constant count, so writing index 1 needs at least
        // two constants.
        int[] mapping = new int[VerificationLevel.values().length];
        // Each entry sits in its own try block, so a missing enum constant leaves its slot at 0
        // instead of failing class loading.
        try {
            VerificationLevel level = VerificationLevel.InsteadOfSaveForFutureUse;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            VerificationLevel level = VerificationLevel.InsteadOfSaveForFutureUse;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$enums$VerificationLevel = mapping;
    }
}
