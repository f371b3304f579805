/*
 * Draft-state callback that accepts any LQState and does nothing with it.
 */
package app.dialog

import app.listing.repository.LQState

object NoOpDraftAction : (LQState) -> Unit {
    override fun invoke(state: LQState) = Unit
}
