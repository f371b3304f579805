/*
 * Singleton object encoder for result records. Loading the class registers one descriptor, built
 * by nesting attach and append calls over field tags 1 through 3. encode casts the object and the
 * context before anything else, so an object of another type fails with ClassCastException.
 */
package app.codec;

import descriptor.DescriptorRegistry;
import encoding.DeclineViewModel;
import encoding.ObjectEncoder;

public final class ResultEncoder implements ObjectEncoder {
    public static final ResultEncoder INSTANCE = new ResultEncoder();

    // Registers the nested field tags when the class is loaded.
    static {
        Class<FieldTag> cls = FieldTag.class;
        DescriptorRegistry.register(ReviewRequestMessageComposable.attach(cls, TagSequence.append(ReviewRequestMessageComposable.attach(cls, TagSequence.append(ReviewRequestMessageComposable.attach(cls, new ReportRequest(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        ResultRecord record = (ResultRecord) obj;
        DeclineViewModel declineViewModel = (DeclineViewModel) context;
        // Always throws.
        throw null;
    }
}
