/*
 * Sealed set of rows the name screen can show, matched by the controller's when. Resource ids
 * default to this screen's strings. The input row carries its prefilled text and a callback that
 * receives each text change.
 */
package com.gardarel.listings.questionnaire.name

import androidx.annotation.StringRes
import com.gardarel.js.R

sealed class LQNameItem {

    /**
     * Page title with description item.
     */
    data class LQPageTitleWithDescription(
        @StringRes val titleTextRes: Int = R.string.lq_name_title,
        @StringRes val descTextRes: Int = R.string.lq_name_desc
    ) : LQNameItem()

    /**
     * Text Input Item. Displays the Input Field
     */
    data class LQTextInputQuestion(
        @StringRes val hintTextRes: Int = R.string.listing_title_hint,
        val preFilledText: String?,
        val onTextChangedAction: (String) -> Unit
    ) : LQNameItem()
}
