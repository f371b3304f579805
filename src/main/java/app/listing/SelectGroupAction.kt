/*
 * Switches the owning row to table layout.
 */
package app.listing

class SelectGroupAction(
    val owner: ActionRow,
) : () -> Unit {
    override fun invoke() {
        owner.onLayoutClicked(RowLayout.TableLayout)
    }
}
