/*
 * Passes only the first draft option to the owner's onAction, so an empty list makes first()
 * throw.
 */
package app.listing

class ActionListLambda(val owner: ReservationTab, val actions: List<DraftOption>) : () -> Unit {
    override fun invoke() {
        owner.onAction(actions.first())
    }
}
