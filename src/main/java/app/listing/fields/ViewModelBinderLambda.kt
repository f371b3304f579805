/*
 * Function value that returns the dispatcher's current value at each invoke, not a value captured
 * at construction.
 */
package app.listing.fields

import com.gardarel.listings.questionnaire.initial.InitialQuestionnaireViewModel

internal class ViewModelBinderLambda(
    private val controller: InitialQuestionnaireViewModel
) : () -> Any? {

    override fun invoke(): Any? {
        return controller.dispatcher.current()
    }
}
