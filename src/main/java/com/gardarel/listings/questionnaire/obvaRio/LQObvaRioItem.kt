/*
 * Sealed set of row kinds the questionnaire list can show, each holding the resources, data or
 * click callbacks its row needs. BottomButtons is a plain class, so it compares by identity, not
 * by its fields.
 */
package com.gardarel.listings.questionnaire.obvaRio

import com.gardarel.listings.questionnaire.rows.LQBulletInfoEpoxyHolder

sealed class LQObvaRioItem {
  data class LQObvaRioTitle(val titleRes: Int, val descRes: Int) : LQObvaRioItem()

  data class ObvaRioBulletInfo(val bulletInfo: LQBulletInfoEpoxyHolder.BulletInfoData) :
      LQObvaRioItem()

  data class LQPhotoUploadReminder(val onClickReminder: (() -> Unit)? = null) : LQObvaRioItem()

  data class LQObvaRioTips(val onMoreTipsClicked: () -> Unit) : LQObvaRioItem()

  class BottomButtons(
    val onClickAddPhotos: () -> Unit,
    val onClickSkip: () -> Unit
  ) : LQObvaRioItem()
}
