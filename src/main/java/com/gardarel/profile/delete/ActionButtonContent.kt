/*
 * Draws the top bar's back icon button; each click asks the current screen state for its back
 * action and runs it.
 */
package com.gardarel.profile.delete

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import app.deleteaccount.ui.DeleteAccountComposables
import com.gardarel.profile.delete.DeleteAccountPresenter.DeleteScreenState

class ActionButtonContent(
    private val state: DeleteScreenState
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = { state.getAppbarBackAction().invoke() },
            content = DeleteAccountComposables.backButtonContent
        )
    }
}
