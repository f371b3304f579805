/*
 * Fetches the session user's data, then navigates on with the given state, that data and the
 * screen. If the result has null data, the call returns without navigating or reporting anything.
 */
package app.listing.fields

import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.initial.InitialQuestionnaireViewModel

suspend fun LoadUserLambda(
    controller: InitialQuestionnaireViewModel,
    stateHolder: LQState,
    screen: LQScreen
) {
    val repo = controller.userRepository
    val userId = controller.sessionInfo.userId
    val result = repo.getUser_deprecated(userId, false)
    val userMeta = result.data ?: return
    InitialQuestionnaireViewModel.navigateWithoutExtras(controller, stateHolder, userMeta, screen)
}
