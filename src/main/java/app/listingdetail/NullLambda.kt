package app.listingdetail

// Yields null for any item.
internal object NullLambda : (Any?) -> Any? {
    /**
     * The argument is ignored, so every input, null included, gives null.
     */
    override fun invoke(item: Any?): Any? = null
}
