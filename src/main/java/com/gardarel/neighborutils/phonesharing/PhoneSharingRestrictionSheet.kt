package com.gardarel.neighborutils.phonesharing

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import coordinator.AppCoordinator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import restriction.PhoneSharingEventData
import restriction.PhoneSharingRestrictionContent

/**
 * eventData comes only through the constructor, while Hilt supplies appCoordinator. Closing from
 * the content dismisses this sheet. Rebuilt by the system, it has no eventData and closes.
 */
@AndroidEntryPoint
internal class PhoneSharingRestrictionSheet(
    val eventData: PhoneSharingEventData? = null,
) : Hilt_PhoneSharingRestrictionSheet() {

    @Inject
    lateinit var appCoordinator: AppCoordinator

    @Composable
    override fun Content() {
        eventData?.let {
            PhoneSharingRestrictionContent(
                eventData = it,
                coordinator = appCoordinator,
                maxHeight = 24.dp,
                onCloseClick = this::dismiss,
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system, the sheet has no eventData (it is not kept), so it is
        // dismissed; a dialog must still be returned.
        if (eventData == null) dismiss()
        return super.onCreateDialog(savedInstanceState)
    }
}
