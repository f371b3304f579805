/*
 * Sealed set of row kinds that the description controller renders. Each kind carries the resource
 * ids, state and callbacks its Epoxy model needs.
 */
package com.gardarel.listings.questionnaire.description

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gardarel.js.R
import description.ImageRequestOptions
import description.TipsRowViewFactory

sealed class LQDescriptionItem {

    data class LQPageTitle(
        @StringRes val titleTextRes: Int,
        @StringRes val descTextRes: Int = R.string.lq_description_desc
    ) : LQDescriptionItem()

    /**
     * Thanks to the defaults, the view model only supplies the state-dependent fields: expanded,
     * viewProvider and the click callback.
     */
    data class LQExpandableInfoRow(
        @DrawableRes val iconRes: Int = R.drawable.ic_lightbulb_flash,
        @StringRes val titleRes: Int = R.string.tips,
        val expanded: Boolean,
        val viewProvider: TipsRowViewFactory,
        val onExpandCollapseClicked: () -> Unit
    ) : LQDescriptionItem()

    data class LQTextInputQuestion(
        @StringRes val hintTextRes: Int = R.string.describe_your_space,
        val preFilledText: String?,
        val onTextChangedAction: (String) -> Unit
    ) : LQDescriptionItem()

    /**
     * CharCounterItem is a plain class, so unlike the data-class rows it compares by reference.
     */
    public class CharCounterItem(
        val counter: ImageRequestOptions
    ) : LQDescriptionItem()
}
