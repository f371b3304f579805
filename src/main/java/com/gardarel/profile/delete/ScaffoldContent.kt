/*
 * Builds the top app bar for the delete-account screens: a fixed title plus a back icon made from
 * the same screen state, so its click follows that state's back action.
 */
package com.gardarel.profile.delete

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import app.deleteaccount.ui.DeleteAccountComposables
import com.gardarel.profile.delete.DeleteAccountPresenter.DeleteScreenState

class ScaffoldContent(
    private val state: DeleteScreenState
) {
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = DeleteAccountComposables.titleContent,
            navigationIcon = {
                ActionButtonContent(
                    state
                ).invoke()
            },
            backgroundColor = MaterialTheme.colors.l()
        )
    }
}
