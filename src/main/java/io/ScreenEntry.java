/*
 * Holds a screen paired with a text label; both public fields start null.
 */
package io;

public final class ScreenEntry {
    public Screen screen;
    public String label;
    public ScreenEntry() {
    }
}
