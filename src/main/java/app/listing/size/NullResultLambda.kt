package app.listing.size

/**
 * A lambda that ignores its argument and always returns null.
 * */
object NullResultLambda : (Any?) -> Any? {
    /**
     * This is passed as IndexToItemLambda's transform, so every index maps to null.
     */
    override operator fun invoke(item: Any?): Any? = null
}
