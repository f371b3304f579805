/*
 * Click listener that dispatches on clickType: 0 triggers the questionnaire activity's back press,
 * and any other value calls onStartClick on a PersonaInitialModel.
 */
package app.dialog

import android.view.View
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import persona.PersonaInitialModel

class ListingClickHandler(private val target: Any, private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> (target as ListingQuestionnaireActivity).onBackPressed()
            else -> (target as PersonaInitialModel).onStartClick()
        }
    }
}
