/*
 * Base for results tied to a StripeIntent, pairing an integer result code with a message and the
 * intent, which subclasses supply. The nested SwitchMappings class builds two lookup arrays once,
 * during its own class initialization. They are indexed by enum ordinal and turn the Status and
 * NextActionType constants into small case numbers for switch statements.
 */
package app.contract;

import com.stripe.android.model.StripeIntent;

import model.ResultModel;

/**
 * Class that provides the result of a {@link StripeIntent}.
 *
 * @param <T> {@link StripeIntent}
 */
public abstract class StripeIntentResult<T extends StripeIntent> implements ResultModel {
    /**
     * Stored as given, with no range check; its meaning is left to subclasses and callers.
     */
    public final int resultCode;

    public StripeIntentResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public abstract String getMessage();

    public abstract T getIntent();

    /**
     * Each array has one slot per enum constant. A slot holds a case number from 1 upward, and a
     * slot left at 0 matches no case, so a switch on that constant falls to its default branch.
     */
    public static final class SwitchMappings {
        public static final int[] $SwitchMap$com$stripe$android$model$StripeIntent$Status;
        public static final int[] $SwitchMap$com$stripe$android$model$StripeIntent$NextActionType;

        static {
            // Sized from the enum's values(), while the indexes written below are fixed ordinals.
            // If Status had fewer than seven constants, an index past the end would throw
            // ArrayIndexOutOfBoundsException, which the catch blocks do not handle, and class
            // initialization would fail.
            int[] statusMap = new int[StripeIntent.Status.values().length];
            // Each try only touches the enum companion, and a NoSuchFieldError skips just that one
            // assignment and leaves its slot at 0, so the remaining mappings are still filled. For
            // example, if this first try failed, statusMap[2] would stay 0 while statusMap[0]
            // still became 2.
            try {
                StripeIntent.Status.Companion companion = StripeIntent.Status.Companion;
                statusMap[2] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                StripeIntent.Status.Companion companion = StripeIntent.Status.Companion;
                statusMap[0] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                StripeIntent.Status.Companion companion = StripeIntent.Status.Companion;
                statusMap[4] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                StripeIntent.Status.Companion companion = StripeIntent.Status.Companion;
                statusMap[5] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                StripeIntent.Status.Companion companion = StripeIntent.Status.Companion;
                statusMap[6] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                StripeIntent.Status.Companion companion = StripeIntent.Status.Companion;
                statusMap[3] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                StripeIntent.Status.Companion companion = StripeIntent.Status.Companion;
                statusMap[1] = 7;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$stripe$android$model$StripeIntent$Status = statusMap;
            // Same scheme for NextActionType: twelve assignments fill ordinals 0 through 11 with
            // case numbers 1 through 12 in a different order, so the enum needs at least twelve
            // constants for every index to fit.
            int[] nextActionMap = new int[StripeIntent.NextActionType.values().length];
            try {
                StripeIntent.NextActionType.Companion companion = StripeIntent.NextActionType.Companion;
                nextActionMap[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                StripeIntent.NextActionType.Companion companion = StripeIntent.NextActionType.Companion;
                nextActionMap[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                StripeIntent.NextActionType.Companion companion = StripeIntent.NextActionType.Companion;
                nextActionMap[3] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                StripeIntent.NextActionType.Companion companion = StripeIntent.NextActionType.Companion;
                nextActionMap[5] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                StripeIntent.NextActionType.Companion companion = StripeIntent.NextActionType.Companion;
                nextActionMap[8] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                StripeIntent.NextActionType.Companion companion = StripeIntent.NextActionType.Companion;
                nextActionMap[11] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                StripeIntent.NextActionType.Companion companion = StripeIntent.NextActionType.Companion;
                nextActionMap[4] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                StripeIntent.NextActionType.Companion companion = StripeIntent.NextActionType.Companion;
                nextActionMap[2] = 8;
            } catch (NoSuchFieldError e) {}
            try {
                StripeIntent.NextActionType.Companion companion = StripeIntent.NextActionType.Companion;
                nextActionMap[9] = 9;
            } catch (NoSuchFieldError e) {}
            try {
                StripeIntent.NextActionType.Companion companion = StripeIntent.NextActionType.Companion;
                nextActionMap[10] = 10;
            } catch (NoSuchFieldError e) {}
            try {
                StripeIntent.NextActionType.Companion companion = StripeIntent.NextActionType.Companion;
                nextActionMap[7] = 11;
            } catch (NoSuchFieldError e) {}
            try {
                StripeIntent.NextActionType.Companion companion = StripeIntent.NextActionType.Companion;
                nextActionMap[6] = 12;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$stripe$android$model$StripeIntent$NextActionType = nextActionMap;
        }
    }
}
