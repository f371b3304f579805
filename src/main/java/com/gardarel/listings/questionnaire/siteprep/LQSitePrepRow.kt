/*
 * Defines the closed set of row models the site-prep page renders, each holding resource ids
 * rather than text. As data classes, rows compare by their fields, which for the expandable row
 * include its view provider and its click lambda.
 */
package com.gardarel.listings.questionnaire.siteprep

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gardarel.listings.questionnaire.rows.LQBulletInfoEpoxyHolder

sealed class LQSitePrepRow {

    data class ImageRow(
        @DrawableRes val imageRes: Int,
    ) : LQSitePrepRow()

    data class LQPageTitle(
        @StringRes val titleTextRes: Int,
        @StringRes val descTextRes: Int,
    ) : LQSitePrepRow()

    data class BulletInfo(
        val bulletInfoData: LQBulletInfoEpoxyHolder.BulletInfoData,
    ) : LQSitePrepRow()

    data class LQExpandableInfoRow(
        @DrawableRes val iconRes: Int,
        @StringRes val titleRes: Int,
        val expanded: Boolean,
        val viewProvider: SitePrepInfoViewProvider,
        val onExpandCollapseClicked: () -> Unit,
    ) : LQSitePrepRow()

}
