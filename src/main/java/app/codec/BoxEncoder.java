/*
 * Singleton object encoder for box records. Loading the class registers one descriptor, built by
 * nesting attach and append calls over field tags 1 and 2. encode casts both of its arguments
 * first, so an object of any other type fails with ClassCastException.
 */
package app.codec;

import descriptor.DescriptorRegistry;
import encoding.DeclineViewModel;
import encoding.ObjectEncoder;

public final class BoxEncoder implements ObjectEncoder {
    public static final BoxEncoder INSTANCE = new BoxEncoder();

    // Registers the nested field tags when the class is loaded.
    static {
        DescriptorRegistry.register(ReviewRequestMessageComposable.attach(FieldTag.class, TagSequence.append(ReviewRequestMessageComposable.attach(FieldTag.class, new ReportRequest(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        BoxRecord record = (BoxRecord) obj;
        DeclineViewModel declineViewModel = (DeclineViewModel) context;
        // Always throws.
        throw null;
    }
}
