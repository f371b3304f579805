/*
 * Singleton object encoder for face records, reached through INSTANCE. Loading the class registers
 * one descriptor, built by nesting attach and append calls over field tags 1 through 9. encode
 * casts both arguments first, so an object of another type fails with ClassCastException.
 */
package app.codec;

import descriptor.DescriptorRegistry;
import encoding.DeclineViewModel;
import encoding.ObjectEncoder;

public final class FaceEncoder implements ObjectEncoder {
    public static final FaceEncoder INSTANCE = new FaceEncoder();

    // Registers the nested field tags when the class is loaded.
    static {
        Class<FieldTag> cls = FieldTag.class;
        // The innermost call starts from ReportRequest(1). Each append then wraps the result with
        // the next number, ending at 9.
        DescriptorRegistry.register(ReviewRequestMessageComposable.attach(cls, TagSequence.append(ReviewRequestMessageComposable.attach(cls, TagSequence.append(ReviewRequestMessageComposable.attach(cls, TagSequence.append(ReviewRequestMessageComposable.attach(cls, TagSequence.append(ReviewRequestMessageComposable.attach(cls, TagSequence.append(ReviewRequestMessageComposable.attach(cls, TagSequence.append(ReviewRequestMessageComposable.attach(cls, TagSequence.append(ReviewRequestMessageComposable.attach(cls, TagSequence.append(ReviewRequestMessageComposable.attach(cls, new ReportRequest(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        FaceRecord record = (FaceRecord) obj;
        DeclineViewModel declineViewModel = (DeclineViewModel) context;
        // Always throws.
        throw null;
    }
}
