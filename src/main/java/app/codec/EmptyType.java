package app.codec;

/**
 * This type has no fields. EncoderRegistry registers an encoder of its own for it.
 */
public final class EmptyType {}
