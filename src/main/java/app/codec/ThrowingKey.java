/*
 * Type with no fields that overrides equals and hashCode; EncoderRegistry binds it to k5_2.a.
 */
package app.codec;

public final class ThrowingKey {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
