/*
 * Lambda returning minuend minus subtrahend; 5f and 2f give 3f.
 */
package app.listing.map

private class FloatDifferenceCalculator(
    private val minuend: Float,
    private val subtrahend: Float,
) : () -> Float {
    override fun invoke(): Float = minuend - subtrahend
}
