/*
 * Key type that defines its own equals and hashCode.
 */
package app.codec;

public final class MeshKey {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
