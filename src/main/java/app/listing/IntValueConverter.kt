package app.listing

/** Converts a number to its int value. */
private object IntValueConverter : (Number) -> Int {
    override fun invoke(number: Number): Int {
        // Fractions are cut off by Number.toInt, so 2.9 becomes 2.
        return number.toInt()
    }
}
