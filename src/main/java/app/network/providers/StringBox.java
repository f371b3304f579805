/*
 * Wraps one string value, fixed at construction and possibly null.
 */
package app.network.providers;

public final class StringBox {
    public final String value;

    public StringBox(String str) {
        this.value = str;
    }
}
