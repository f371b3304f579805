/*
 * Empties the owner's pages, whatever cancelled state or action is passed.
 */
package actions

internal class ClearPagesHandler(
	private val host: CancelledStateInit,
) : (State.Cancelled, Action) -> Unit {
	override fun invoke(state: State.Cancelled, event: Action) {
		host.host.owner.pages.clear()
	}
}
