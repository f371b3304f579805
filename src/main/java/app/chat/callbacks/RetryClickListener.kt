/*
 * On click, opens the trust page through the fragment held by SafetyBannerModel.
 */
package app.chat.callbacks

import android.view.View

class RetryClickListener(
    private val model: SafetyBannerModel
) : View.OnClickListener {

    override fun onClick(view: View) {
        model.chatDialogFragment.openTrustPage()
    }
}
