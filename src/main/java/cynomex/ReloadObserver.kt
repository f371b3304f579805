/*
 * Calls onSaveAndExitClicked on every emission and ignores the Boolean value.
 */
package cynomex

import com.gardarel.listings.questionnaire.features.CynoMexFragment

class ReloadObserver(private val fragment: CynoMexFragment) : (Boolean) -> Unit {
    override fun invoke(reload: Boolean) {
        fragment.questionnaireViewModel.onSaveAndExitClicked()
    }
}
