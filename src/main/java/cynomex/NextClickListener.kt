package cynomex

import android.view.View
import com.gardarel.listings.questionnaire.features.CynoMexFragment
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.listings.questionnaire.navigate

class NextClickListener(private val fragment: CynoMexFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        with(fragment.featureViewModel) {
            analytics.trackClick("next")

            val currentState = listing.value

            // Nothing happens until the listing exists and has a features list; an empty list
            // still proceeds.
            if (currentState?.features != null) {
                if (isFinalScreen(launchMode)) {
                    loadingEvent.l(true)
                } else {
                    navigate()
                }
            }
        }
    }
}
