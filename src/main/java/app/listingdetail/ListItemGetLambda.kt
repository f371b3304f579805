package app.listingdetail

// Content-type lookup for a lazy list: touches the item at the index and reports no content type.
internal class ListItemGetLambda<T>(private val items: List<T>): (Int) -> T? {

    override fun invoke(position: Int): T? {
        // Indexing still throws for an out-of-range position before null is returned.
        items[position]
        return null
    }
}
