package app.listingdetail

import com.gardarel.listings.preview.details.ListingDetailItem

// Applies the transform to the item at the given index.
internal class ItemLookup(
    private val items: List<ListingDetailItem>,
    private val transform: (Any?) -> Any?,
) : (Int) -> Any? {
    /**
     * The index must be within items, or List.get throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = transform(items[index])
}
