/*
 * On a next click, records "next" as the analytics source component. Once the listing has a
 * features list, it sets loadingEvent to true on the final screen or calls navigate otherwise.
 */
package cynomex

import android.view.View
import com.gardarel.listings.questionnaire.features.CynoMexFragment
import com.gardarel.listings.questionnaire.isFinalScreen

class NextClickListener(private val fragment: CynoMexFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        with(fragment.featureViewModel) {
            analytics.setSourceComponent("next")

            val currentState = listing.value

            // An empty features list still passes; only a null listing or null features makes the
            // click do nothing.
            if (currentState?.features != null) {
                if (launchMode.isFinalScreen()) {
                    loadingEvent.value = true
                } else {
                    navigate()
                }
            }
        }
    }
}
