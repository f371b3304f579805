/*
 * Represents questionnaire steps as singleton subclasses, each passing an ordinal to the base
 * constructor: 1, 2 and 3 for the ordered steps and 0 for a skipped one. The base constructor does
 * not store the ordinal, so steps are told apart only by their class.
 */
package com.gardarel.listings.questionnaire;

public abstract class QuestionnaireStep {
    public QuestionnaireStep(int ordinal) {}

    public static final class PrimaryStep extends QuestionnaireStep {
        public static final PrimaryStep instance = new PrimaryStep();

        public PrimaryStep() {
            super(1);
        }
    }

    public static final class SecondaryStep extends QuestionnaireStep {
        public static final SecondaryStep instance = new SecondaryStep();

        public SecondaryStep() {
            super(2);
        }
    }

    public static final class TertiaryStep extends QuestionnaireStep {
        public static final TertiaryStep instance = new TertiaryStep();

        public TertiaryStep() {
            super(3);
        }
    }

    public static final class SkippedStep extends QuestionnaireStep {
        public static final SkippedStep instance = new SkippedStep();

        public SkippedStep() {
            super(0);
        }
    }
}
