/*
 * Row models for the verification list: a title with description, a cover image, and the host
 * profile with its three verification flags.
 */
package com.gardarel.listings.questionnaire.verification

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gardarel.js.R

sealed class VerificationRow {

  data class PageTitleRow(@StringRes val titleTextRes: Int, @StringRes val descTextRes: Int) :
      VerificationRow()

  /**
   * Falls back to the ID-verification illustration when no image is given.
   */
  data class CoverImageRow(@DrawableRes val imageRes: Int = R.drawable.il_id_verification) :
      VerificationRow()

  data class HostProfileRow(
      val initials: String,
      val publicName: String,
      val currentPhotoUrl: String?,
      val emailVerified: Boolean,
      val phoneVerified: Boolean,
      val idVerified: Boolean
  ) : VerificationRow()
}
