/*
 * Tags the logger source as autoAdvance, then continues exactly as a continue tap does.
 */
package app.sorting

import com.gardarel.listings.questionnaire.access.AccessViewModel

suspend fun autoAdvance(viewModel: AccessViewModel) {
    viewModel.run {
        logger.setSourceComponent("autoAdvance")
        onContinueClicked()
    }
}
