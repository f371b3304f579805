package app.emailconfirmation.handlers

import android.view.View
import com.gardarel.android.ui.emailconfirmation.DifferentAccountVerifiedEpoxyModel

/**
 * Click listener that submits the item's email, or an empty string when there is none.
 */
internal class ResendClickListener(
    private val activity: DifferentAccountVerifiedEpoxyModel
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // A null email is submitted as an empty string, so the callback never receives null.
        activity.onEmailSubmit(activity.item.verifiedUser.email ?: "")
    }
}
