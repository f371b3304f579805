/*
 * Entry offset upward by an eighth of the size, e.g. 40 gives -5.
 */
package app.listing

internal object SlideOffset : (Int) -> Int {
    override fun invoke(fullSize: Int): Int {
        return -fullSize / 8
    }
}
