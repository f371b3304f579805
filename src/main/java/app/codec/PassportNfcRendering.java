/*
 * Singleton fallback encoder that throws an EncodingException naming the object's canonical class
 * name. A null object fails with NullPointerException instead.
 */
package app.codec;

import encoding.DeclineViewModel;
import encoding.EncodingException;
import encoding.ObjectEncoder;

public final class PassportNfcRendering implements ObjectEncoder {
    public static final PassportNfcRendering INSTANCE = new PassportNfcRendering();

    @Override
    public final void encode(Object obj, Object context) {
        DeclineViewModel declineViewModel = (DeclineViewModel) context;
        throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(obj.getClass().getCanonicalName())));
    }
}
