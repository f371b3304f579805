/*
 * Type with no fields that EncoderRegistry maps to EmptyMarkerEncoder.INSTANCE.
 */
package app.codec;

public final class EmptyMarker {
}
