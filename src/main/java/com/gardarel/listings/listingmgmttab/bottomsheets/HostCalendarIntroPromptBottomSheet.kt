/*
 * Shows the host calendar intro prompt in a Compose bottom sheet, rendering IntroPromptContent for
 * the chosen mode. The affirmative action runs the supplied callback or else starts the new host
 * flow, then dismisses the sheet, and onDismiss forwards to the optional dismiss callback.
 */
package com.gardarel.listings.listingmgmttab.bottomsheets

import scaffold.AppScaffold
import coordinator.AppCoordinator

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.compose.runtime.Composable

import com.gardarel.utils.compose.ComposeBottomSheet

/**
 * Bottom sheet introducing the host calendar. [mode] selects which variant of the prompt is
 * shown. The sheet dismisses itself when it is created without an [activity] or
 * [appCoordinator].
 */
class HostCalendarIntroPromptBottomSheet(
    val activity: Activity? = null,
    val appCoordinator: AppCoordinator? = null,
    val mode: Mode = Mode.Default,
    private val onAffirmativeCallback: (() -> Unit)? = null,
    private val onDismissCallback: (() -> Unit)? = null,
) : ComposeBottomSheet(true) {

    sealed class Mode {
        object Default : Mode()
        object Alternate : Mode()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (activity == null || appCoordinator == null) {
            dismiss()
        }
        // A dialog is still returned after dismiss() because this override must produce a non-null
        // Dialog.
        return super.onCreateDialog(savedInstanceState)
    }

    @Composable
    override fun Content() = AppScaffold {
        IntroPromptContent(
            mode = mode,
            onDismissAction = { dismiss() },
            onAffirmative = {
                val cb = onAffirmativeCallback
                if (cb != null) {
                    // A supplied callback replaces the default flow entirely, so startNewHostFlow
                    // is not called.
                    cb()
                } else {
                    // With a null appCoordinator nothing starts here, yet dismiss() below still
                    // runs.
                    appCoordinator?.startNewHostFlow(activity)
                }
                dismiss()
            },
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The superclass handling runs before the caller's callback is invoked.
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
