/*
 * Function value that reads the lcf_initial boolean flag from the view model's args holder again
 * on every invoke, so it never returns a cached value.
 */
package app.listing.fields

import com.gardarel.listings.questionnaire.initial.InitialQuestionnaireViewModel

internal class InitialFlagLambda(
    private val viewModel: InitialQuestionnaireViewModel
) : () -> Any? {

    override fun invoke(): Any? {
        return viewModel.argsHolder.getBooleanFlag("lcf_initial")
    }
}
