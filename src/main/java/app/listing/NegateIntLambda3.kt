package app.listing

// Lambda to negate an expression
object NegateIntLambda3 : (Number) -> Int {
    /**
     * Negates after truncating: 40 becomes -40; Int.MIN_VALUE stays Int.MIN_VALUE through
     * overflow.
     */
    override fun invoke(it: Number): Int = -(it.toInt())
}
