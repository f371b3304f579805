package app.banner

import alerter.Action

class BannerDismissHandler(
    private val bannerData: NeighborBannerData,
) : Action {
    /**
     * With no onHideAction set, this action does nothing.
     */
    override fun onAction() {
        bannerData.onHideAction?.invoke()
    }
}
