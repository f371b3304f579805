/*
 * Wraps a single name string that is set at construction and never changed.
 */
package camera.session;

public final class NamedKey {

    public final String name;

    public NamedKey(String name) {
        this.name = name;
    }
}
