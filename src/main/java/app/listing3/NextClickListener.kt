/*
 * Click listener that records "next" as the flow's source component and then runs the view model's
 * next-click handling.
 */
package app.listing3

import android.view.View
import com.gardarel.listings.questionnaire.type.LQTypeFragment

class NextClickListener(
    private val fragment: LQTypeFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment.lqTypeViewModel) {
            // Set first so the source is in place when onNextClicked runs.
            flowHelper.setSourceComponent("next")
            onNextClicked()
        }
    }
}
