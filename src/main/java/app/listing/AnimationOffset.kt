/*
 * Exit offset that moves content up by its full size, e.g. 40 gives -40.
 */
package app.listing

internal object AnimationOffset : (Int) -> Int {
    override fun invoke(fullSize: Int): Int {
        return -fullSize
    }
}
