/*
 * Maps classes to object encoders and keeps a per-class cache beside them. registerEncoder returns
 * the registry so calls can be chained.
 */
package app.codec;

import java.util.HashMap;

import encoderconfig.EncoderRegistry;
import encoding.ObjectEncoder;

public final class DataEncoderRegistry implements EncoderRegistry {
    public final HashMap encoders = new HashMap();
    public final HashMap cache = new HashMap();
    public final PassportNfcRendering fallbackEncoder = PassportNfcRendering.INSTANCE;

    @Override
    public final EncoderRegistry registerEncoder(Class cls, ObjectEncoder objectEncoder) {
        this.encoders.put(cls, objectEncoder);
        // Evicts the cache entry so it cannot keep the class's previous encoder.
        this.cache.remove(cls);
        return this;
    }
}
