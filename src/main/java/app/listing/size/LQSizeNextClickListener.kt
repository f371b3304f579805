/*
 * Handles the Next tap when a size input exists and is valid. On the final screen it signals
 * minSizeEvent; on other screens it records the next source component and navigates. Otherwise
 * nothing happens.
 */
package app.listing.size

import android.view.View
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.listings.questionnaire.size.LQSizeFragment

class LQSizeNextClickListener(private val owner: LQSizeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(owner.sizeViewModel) {
            if (sizeInput.value != null && isValid()) {
                val isFinalScreen = launchMode.isFinalScreen()
                if (isFinalScreen) {
                    minSizeEvent.value = true
                } else {
                    tracker.setSourceComponent("next")
                    navigate()
                }
            }
        }
    }
}
