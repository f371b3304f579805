/*
 * Bottom sheet that shows ExitConfirmationButtons inside AppScaffold, handing them the exit lambda
 * given at construction and the sheet's own dismiss as their two actions.
 */
package com.gardarel.neighborutils.embeddedweb.bottomsheets

import androidx.compose.runtime.Composable
import com.gardarel.utils.compose.ComposeBottomSheet
import confirmation.ExitConfirmationButtons
import ui.AppScaffold

class ExitConfirmationSheet(
    val exit: () -> Unit
) : ComposeBottomSheet() {

    @Composable
    override fun Content() {
        AppScaffold {
            ExitConfirmationButtons(
                exit,
                ::dismiss
            )
        }
    }

}
