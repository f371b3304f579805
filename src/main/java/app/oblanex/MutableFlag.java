/*
 * Holder for a boolean that can be changed in place by whoever shares the object.
 */
package app.oblanex;

public final class MutableFlag {

    public boolean value;

    public MutableFlag(boolean value) {
        this.value = value;
    }
}
