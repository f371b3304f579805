/*
 * Handles the next button by tagging the logger source as next and then calling onContinueClicked.
 * The clicked view is ignored.
 */
package app.sorting

import android.view.View
import com.gardarel.listings.questionnaire.access.LQAccessFragment

class NextClickListener(
    private val fragment: LQAccessFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.accessViewModel.logger.setSourceComponent("next")
        fragment.accessViewModel.onContinueClicked()
    }
}
