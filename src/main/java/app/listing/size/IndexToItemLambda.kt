package app.listing.size

/**
 * Maps a list index to the result of [transform] applied to the item at that index.
 * */
class IndexToItemLambda(
    items: List<*>,
    transform: NullResultLambda,
) : (Int) -> Any? {
    val transform: (Any?) -> Any? = transform
    val items: List<*> = items

    /**
     * An index outside items throws; otherwise the result is always null.
     */
    override operator fun invoke(index: Int): Any? = transform(items[index])
}
