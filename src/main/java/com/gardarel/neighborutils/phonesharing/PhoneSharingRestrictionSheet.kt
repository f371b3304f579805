package com.gardarel.neighborutils.phonesharing

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import coordinator.AppCoordinator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import restriction.PhoneSharingEventData
import restriction.PhoneSharingRestrictionContent

/**
 * eventData comes only through the constructor, while Hilt supplies appCoordinator. Closing from
 * the content dismisses this sheet.
 */
@AndroidEntryPoint
internal class PhoneSharingRestrictionSheet(
    val eventData: PhoneSharingEventData,
) : Hilt_PhoneSharingRestrictionSheet() {

    @Inject
    lateinit var appCoordinator: AppCoordinator

    @Composable
    override fun Content() {
        PhoneSharingRestrictionContent(
            eventData = eventData,
            coordinator = appCoordinator,
            maxHeight = 24.dp,
            onCloseClick = this::dismiss,
        )
    }
}
