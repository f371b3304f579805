/*
 * Describes the three kinds of row the welcome screen can show. Each carries the string resources
 * and callbacks its row model needs, with defaults for the description, hint and button text.
 */
package com.gardarel.listings.questionnaire.welcome

import androidx.annotation.StringRes
import com.gardarel.js.R

sealed class WelcomeItem {
    data class LQPageTitleWithDescription(
        val titleTextRes: Int,
        val descTextRes: Int = R.string.lq_welcome_description,
    ) : WelcomeItem()
    data class LQTextInputQuestion(
        @StringRes
        val hintTextRes: Int = R.string.lq_welcome_default_message,
        val preFilledText: String?,
        val onTextChangedAction: (String) -> Unit,
    ) : WelcomeItem()
    data class CenterButtonRow(
        @StringRes
        val buttonTextRes: Int = R.string.no_thanks_maybe_later,
        val onClickAction: () -> Unit,
    ) : WelcomeItem()
}
