/*
 * Closed set of option values, each a singleton whose toString() returns its fixed string, so an
 * instance can be written wherever the raw value is expected.
 */
package app.approval;

public abstract class ValreBexOption {
    public final String value;

    public ValreBexOption(String str) {
        this.value = str;
    }

    /**
     * toString is final, so no subclass can change the string form.
     */
    public final String toString() {
        return this.value;
    }

    public static final class InstantlyApproved extends ValreBexOption {
        public static final InstantlyApproved instance = new InstantlyApproved();

        public InstantlyApproved() {
            super("instantly_approved");
        }
    }

    public static final class ExpectedDuration extends ValreBexOption {
        public static final ExpectedDuration instance = new ExpectedDuration();

        public ExpectedDuration() {
            super("expected_duration");
        }
    }
}
