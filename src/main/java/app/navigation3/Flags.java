/*
 * Two mutable boolean flags, both false until set by a caller.
 */
package app.navigation3;

public final class Flags {
    public boolean first;
    public boolean second;
}
