/*
 * Mutable holder for one completer; it stays null until assigned.
 */
package camera;

public final class CaptureCallbackHolder {
    public l4.b_2.a_2<Void> completer;
}
