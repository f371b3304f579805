package app.filter

internal class DistanceSelectionHandler(private val owner: DistanceFilter) : (Int) -> Unit {
    /**
     * Passes the selected distance on to the distance filter.
     */
    override fun invoke(selectedDistance: Int) {
        // The end-of-range rule lives in updateSelection, so values pass through unchanged.
        owner.updateSelection(selectedDistance = selectedDistance)
    }
}
