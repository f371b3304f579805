/*
 * Converts capture method codes 1 and 2 to names and back: a lower-case form, an upper-case
 * constant form, a lenient form that returns the text "null" for unknown codes, and a parser from
 * the constant name back to the code.
 */
package app.selfie;

public final class CaptureMethod {

    /**
     * Codes other than 1 and 2 throw NullPointerException through throw null.
     */
    public static String lowerName(int ordinal) {
        switch (ordinal) {
            case 1:
                return "auto";
            case 2:
                return "manual";
            default:
                throw null;
        }
    }

    public static String constantName(int ordinal) {
        switch (ordinal) {
            case 1:
                return "AUTO";
            case 2:
                return "MANUAL";
            default:
                throw null;
        }
    }

    /**
     * An unknown code yields the text "null" instead of throwing.
     */
    public static String constantNameOrNull(int ordinal) {
        switch (ordinal) {
            case 1:
                return "AUTO";
            case 2:
                return "MANUAL";
            default:
                return "null";
        }
    }

    /**
     * Matching is exact and case-sensitive, so the lowerName output "auto" throws
     * IllegalArgumentException; only constantName output maps back.
     */
    public static int ordinalOf(String string) {
        if (string == null) {
            throw new NullPointerException("Name is null");
        }
        if (string.equals("AUTO")) {
            return 1;
        }
        if (!string.equals("MANUAL")) {
            throw new IllegalArgumentException("No enum constant com.jalrador.sdk2.inquiry.selfie.Selfie.CaptureMethod.".concat(string));
        }
        return 2;
    }
}
