package app.cards

/**
 * Returns the negated integer value of a number.
 */
object NegateInt : Function1<Any?, Int> {
    /**
     * Truncates before negating (2.7 gives -2), and null or a non-Number throws.
     */
    override operator fun invoke(param1: Any?): Int = -(param1 as Number).toInt()
}
