package app.emailconfirmation.handlers

import android.view.View
import com.gardarel.android.ui.emailconfirmation.DifferentAccountVerifiedEpoxyModel

/**
 * Click listener that invokes the model's continue callback.
 */
internal class BackClickListener(
    private val activity: DifferentAccountVerifiedEpoxyModel
) : View.OnClickListener {
    
    /**
     * Any click forwards to the model's continue callback; the clicked view is ignored.
     */
    override fun onClick(v: View) {
        activity.onContinueClick()
    }
}
