/*
 * Runs the banner's optional hide action when the alert is hidden; a null action does nothing.
 */
package app.banner

import com.tapadoo.alerter.OnHideAlertListener

class BannerDismissHandler(
    private val bannerData: NeighborBannerData,
) : OnHideAlertListener {
    override fun onHide() {
        bannerData.onHideAction?.invoke()
    }
}
