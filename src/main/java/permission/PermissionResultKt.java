/*
 * Converts permission result codes 1 to 3 into their names and back, and builds a (permission
 * name, request details) pair. The codes are 1 PermissionGranted, 2 PermissionRejected and 3
 * SettingsLaunched.
 */
package permission;

import kotlin.Pair;
import kotlin.TuplesKt;
import prompts.PermissionRequest;

public final class PermissionResultKt {
    /**
     * Argument order differs from the result: permissionName, the last parameter, becomes the
     * pair's key, and the first three form the Details value.
     */
    public static final Pair createPermissionPair(String title, String description, String requestButtonText, String permissionName) {
        return TuplesKt.to(permissionName, new PermissionRequest.Details(title, description, requestButtonText));
    }

    /**
     * Any code other than 1, 2 or 3 throws NullPointerException through throw null.
     */
    public static String permissionResultName(int i) {
        if (i == 1) {
            return "PermissionGranted";
        }
        if (i == 2) {
            return "PermissionRejected";
        }
        if (i == 3) {
            return "SettingsLaunched";
        }
        throw null;
    }

    /**
     * Unknown codes return the four-character string "null", not a null reference.
     */
    public static String permissionResultNameOrNull(int i) {
        if (i == 1) {
            return "PermissionGranted";
        }
        if (i == 2) {
            return "PermissionRejected";
        }
        if (i == 3) {
            return "SettingsLaunched";
        }
        return "null";
    }

    /**
     * Inverse of permissionResultName; for example, "SettingsLaunched" returns 3. A null name
     * throws NullPointerException, and any unmatched name throws IllegalArgumentException.
     */
    public static int permissionResultFromName(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("PermissionGranted")) {
            return 1;
        }
        if (name.equals("PermissionRejected")) {
            return 2;
        }
        if (name.equals("SettingsLaunched")) {
            return 3;
        }
        throw new IllegalArgumentException("No enum constant com.jalrador.sdk2.inquiry.permissions.PermissionResult.".concat(name));
    }
}
