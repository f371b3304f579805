package app.oblanex;

/**
 * Callback that keeps its base class behaviour, with null for both base constructor arguments.
 */
public final class SliceExtractorCallback extends AddressTypeErrorEpoxyModel {
    protected SliceExtractorCallback() {
        super(null, null);
    }
}
