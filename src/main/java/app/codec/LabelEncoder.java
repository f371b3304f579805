package app.codec;

import descriptor.DescriptorRegistry;
import encoding.DeclineViewModel;
import encoding.ObjectEncoder;

/**
 * Has no fields, so the single INSTANCE is shared by every caller.
 */
public final class LabelEncoder implements ObjectEncoder {
    public static final LabelEncoder INSTANCE = new LabelEncoder();

    // Registers the nested field tags when the class is loaded.
    static {
        Class<FieldTag> cls = FieldTag.class;
        // Built innermost first: tag 1 is attached, then tags 2 through 6 are appended around it
        // in rising order.
        DescriptorRegistry.register(ReviewRequestMessageComposable.attach(cls, TagSequence.append(ReviewRequestMessageComposable.attach(cls, TagSequence.append(ReviewRequestMessageComposable.attach(cls, TagSequence.append(ReviewRequestMessageComposable.attach(cls, TagSequence.append(ReviewRequestMessageComposable.attach(cls, TagSequence.append(ReviewRequestMessageComposable.attach(cls, new ReportRequest(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        // Arguments of the wrong type fail here with ClassCastException first.
        LabelRecord record = (LabelRecord) obj;
        DeclineViewModel declineViewModel = (DeclineViewModel) context;
        // Always throws.
        throw null;
    }
}
