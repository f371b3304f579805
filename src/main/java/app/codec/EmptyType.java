package app.codec;

/**
 * This type has no fields. EncoderRegistry maps it to r3_2.a.
 */
public final class EmptyType {}
