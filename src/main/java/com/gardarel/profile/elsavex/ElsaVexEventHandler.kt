package com.gardarel.profile.elsavex

import com.gardarel.profile.elsavex.ElsaVexPresenter.ElsaVexEvent

/**
 * Implemented as a plain function type, so it can be passed wherever a (ElsaVexEvent) ->
 * Unit handler is expected.
 */
class ElsaVexEventHandler(private val activity: ElsaVexActivity) : (ElsaVexEvent) -> Unit {
    override fun invoke(event: ElsaVexEvent) {
        when (event) {
            is ElsaVexEvent.CloseEvent -> activity.finish()
            is ElsaVexEvent.HelpPageEvent -> {
                activity.appCoordinator.openWebPage(activity, activity.urlHelper.helpCenterUrl(), false, true)
            }
        }
    }
}
