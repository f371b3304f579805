/*
 * Names a size mode: 1 is Wrap, 2 is Expand, and any other value prints as null.
 */
package app.compose.layout;

public final class SizeModeNames {
    public static String sizeModeToString(int mode) {
        if (mode == 1) {
            return "Wrap";
        }
        if (mode == 2) {
            return "Expand";
        }
        return "null";
    }
}
