package on

import com.gardarel.js.R
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.listings.questionnaire.welcome.LQWelcomeViewModel
import com.gardarel.listings.questionnaire.welcome.WelcomeItem

/**
 * Rebuilds the rows from form state. Nothing is published while the state is null, so the previous
 * rows stay.
 */
fun buildItems(viewModel: LQWelcomeViewModel) {
    val value = viewModel.formStateLiveData.value
    if (value != null) {
        val arrayList = ArrayList<WelcomeItem>()
        // A null valreBex counts as off.
        val valreBex = value.enableQuickMoveIn == true
        val message = value.welcomeMessage
        // A blank or whitespace-only message counts as absent, which selects a new-message title.
        val hasMessage = !message.isNullOrBlank()
        // The title depends on instant book and on whether a message already exists
        arrayList.add(
            if (valreBex) {
                if (hasMessage) {
                    WelcomeItem.LQPageTitleWithDescription(R.string.lq_valrebex_existing_msg_welcome_title)
                } else {
                    WelcomeItem.LQPageTitleWithDescription(R.string.lq_valrebex_new_msg_welcome_title)
                }
            } else {
                if (hasMessage) {
                    WelcomeItem.LQPageTitleWithDescription(R.string.lq_existing_msg_welcome_title)
                } else {
                    WelcomeItem.LQPageTitleWithDescription(R.string.lq_new_msg_welcome_title)
                }
            }
        )
        // The input row always follows the title and receives the raw message, which may be null.
        arrayList.add(WelcomeItem.LQTextInputQuestion(preFilledText = message, onTextChangedAction = TextChangeHandler(viewModel)))
        // Skipping is offered only without a message, without instant book and before the final screen
        if (message.isNullOrBlank() && !valreBex && !viewModel.launchMode.isFinalScreen()) {
            arrayList.add(WelcomeItem.CenterButtonRow(onClickAction = SkipHandler(viewModel)))
        }
        viewModel.rows.value = arrayList
    }
}
