/*
 * Defines the three row kinds the screen shows: a cover image, a title with description resources,
 * and the host profile carrying its email, phone and ID verification flags.
 */
package com.gardarel.listings.questionnaire.verification

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class LQPVerificationRowItem {
  data class LQCoverImageRow(@DrawableRes val imageRes: Int): LQPVerificationRowItem()
  data class LQPageTitle(@StringRes val titleTextRes: Int, @StringRes val descTextRes: Int): LQPVerificationRowItem()
  data class HostProfileRow(
      val initials: String,
      val publicName: String,
      val currentPhotoUrl: String?,
      val emailVerified: Boolean,
      val phoneVerified: Boolean,
      val idVerified: Boolean): LQPVerificationRowItem()
}
