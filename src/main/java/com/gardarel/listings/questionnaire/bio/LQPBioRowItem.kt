/*
 * Models the rows of a bio questionnaire page as immutable data, each holding resource ids,
 * display values and callbacks, so changing a row means building a new item.
 */
package com.gardarel.listings.questionnaire.bio

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal sealed class LQPBioRowItem {
  data class LQPageTitle(
    @StringRes val titleTextRes: Int,
  ) : LQPBioRowItem()

  data class HostProfileRow(
    val initials: String,
    val publicName: String,
    val currentPhotoUrl: String?,
  ) : LQPBioRowItem()

  /**
   * Equality also compares onBioUpdatedAction, and lambdas compare by reference.
   */
  data class LQTextInputQuestion(
    @StringRes val hintRes: Int,
    val existingBio: String?,
    val onBioUpdatedAction: (String) -> Unit,
  ) : LQPBioRowItem()

  /**
   * onExpandCollapseClicked only reports the click, so expanding or collapsing needs a new row
   * with expanded flipped.
   */
  data class LQExpandableInfoRow(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val expanded: Boolean,
    val viewProvider: BioTipsInfoViewProvider,
    val onExpandCollapseClicked: () -> Unit,
  ) : LQPBioRowItem()

  data class CenterButtonRow(
    @StringRes val buttonTextRes: Int,
    val onClickAction: () -> Unit,
  ) : LQPBioRowItem()
}
