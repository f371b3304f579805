/*
 * Defines the kinds of rows a welcome questionnaire screen can show. Each row carries resource ids
 * for its text or icon, along with callbacks that the screen invokes on user input.
 */
package com.gardarel.listings.questionnaire.welcome

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Because the class is sealed, a when over these rows can be exhaustive. Since rows hold lambdas,
 * data-class equality compares callbacks by reference, so rows rebuilt with fresh lambdas compare
 * unequal.
 */
sealed class LQWelcomeItem {

    // Title with description.
    data class LQPageTitleWithDescription(
        @StringRes val titleTextRes: Int,
        @StringRes val descTextRes: Int
    ) : LQWelcomeItem()

    // Body Text Input.
    data class LQTextInputQuestion(
        @StringRes val hintTextRes: Int,
        val preFilledText: String?,
        val onTextChangedAction: (String) -> Unit
    ) : LQWelcomeItem()

    // Expandable information row.
    data class LQExpandableInfoRow(
        @DrawableRes val iconRes: Int,
        @StringRes val titleRes: Int,
        val expanded: Boolean,
        val viewProvider: WelcomeTipsInfoViewProvider,
        val onExpandCollapseClicked: () -> Unit
    ) : LQWelcomeItem()

    // A centered button.
    data class CenterButtonRow(
        @StringRes val buttonTextRes: Int,
        val onClickAction: () -> Unit
    ) : LQWelcomeItem()
}
