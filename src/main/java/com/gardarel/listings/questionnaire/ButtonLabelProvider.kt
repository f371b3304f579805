package com.gardarel.listings.questionnaire

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import com.gardarel.js.R

/** Provides the label of the questionnaire's button for the given launch mode **/
object ButtonLabelProvider {

    /**
     * Builds a new LiveData on each call, holding the label for the mode at that moment. Any mode
     * other than Secondary or Tertiary gets "next".
     */
    fun labelFor(launchMode: QuestionnaireStep, resources: Resources)
    : MutableLiveData<String> = MutableLiveData(
        when (launchMode) {
            QuestionnaireStep.SecondaryStep.instance -> resources.getString(R.string.save)
            QuestionnaireStep.TertiaryStep.instance -> resources.getString(R.string.done)
            else -> resources.getString(R.string.next)
        }
    )
}
