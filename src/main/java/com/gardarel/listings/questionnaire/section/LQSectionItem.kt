/*
 * Row models for the section list. A Description row holds one text resource, and a SectionItem
 * row carries a section's resources, display flags and click callback, with a default start label
 * and a top divider.
 */
package com.gardarel.listings.questionnaire.section

import com.gardarel.listings.R
import com.gardarel.listings.questionnaire.LQSection

sealed class LQSectionItem {

    class Description(
        val textResId: Int,
    ) : LQSectionItem()

    class SectionItem(
        val lqSection: LQSection,
        val nameRes: Int,
        val iconRes: Int,

        val showCompletedCheck: Boolean,
        val contentDisabledGray: Boolean,

        val showActionButton: Boolean,
        val actionButtonText: Int = R.string.start,

        val isClickable: Boolean,
        val showTopDivider: Boolean = true,

        val onClick: () -> Unit,
    ) : LQSectionItem()
}
