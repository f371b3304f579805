/*
 * Callback that keeps its base class behaviour, with null for both base constructor arguments.
 */
package app.oblanex;

public final class LegacyExtractorCallback extends AddressTypeErrorEpoxyModel {
    protected LegacyExtractorCallback() {
        super(null, null);
    }
}
