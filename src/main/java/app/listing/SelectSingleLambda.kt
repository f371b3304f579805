/*
 * Sets the owner to loading first, then replaces the selection with a one-element set holding id,
 * which may be null.
 */
package app.listing

class SelectSingleLambda(val owner: ReservationTab, val id: Int?) : () -> Unit {
    override fun invoke() {
        owner.onLoadingChanged(true)
        owner.onSelectionUpdated(setOf(id))
    }
}
