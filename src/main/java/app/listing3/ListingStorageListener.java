/*
 * Callbacks for listing storage edits: text changes and removals keyed by storage type with a
 * string, a visibility toggle, and delivery of an exposure result.
 */
package app.listing3;

import app.models.ListingStorageExposure;

import com.gardarel.repositories.network.listing.ListingStorageType;

public interface ListingStorageListener {
    void onStorageTextChanged(ListingStorageType listingStorageType, String str);

    void onStorageRemoved(ListingStorageType listingStorageType, String str);

    void setStorageVisible(boolean z);

    void onStorageResult(ListingStorageExposure listingStorageExposure);
}
