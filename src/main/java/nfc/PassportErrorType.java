/*
 * Maps two error kinds between the int codes 1 and 2 and their names, in both directions.
 */
package nfc;

public final class PassportErrorType
{
    public static String nameOf(final int i) {
        if (i == 1) {
            return "AuthenticationError";
        }
        if (i == 2) {
            return "Unknown";
        }
        // Any other code ends in a NullPointerException, since throwing null raises one.
        throw null;
    }
    
    public static int fromName(final String str) {
        if (str != null) {
            if (str.equals("AuthenticationError")) {
                return 1;
            }
            if (str.equals("Unknown")) {
                return 2;
            }
            // Matching is case-sensitive, and an unmatched name is appended to the exception
            // message.
            throw new IllegalArgumentException("No enum constant com.jalrador.sdk2.inquiry.nfc.PassportNfcReaderOutput.ErrorType.".concat(str));
        }
        else {
            throw new NullPointerException("Name is null");
        }
    }
}
