/*
 * Type with no fields that overrides equals and hashCode; EncoderRegistry binds it to v2_2.a.
 */
package app.codec;

public final class ThrowingValue {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
