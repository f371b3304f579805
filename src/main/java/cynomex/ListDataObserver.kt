/*
 * Hands each emitted row list, null included, straight to the fragment's controller through
 * setData.
 */
package cynomex

import com.gardarel.listings.questionnaire.features.LQFeatureRow
import com.gardarel.listings.questionnaire.features.CynoMexFragment

class ListDataObserver(private val fragment: CynoMexFragment) : (List<LQFeatureRow>?) -> Unit {
    override fun invoke(listData: List<LQFeatureRow>?) {
        fragment.controller.setData(listData)
    }
}
