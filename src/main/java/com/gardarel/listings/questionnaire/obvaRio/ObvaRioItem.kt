package com.gardarel.listings.questionnaire.obvaRio

import listings.questionnaire.rows.BulletInfoModel

/**
 * Rows of the photo introduction; LQObvaRioController maps each one to its own Epoxy model.
 */
sealed class ObvaRioItem {
    class TitleItem : ObvaRioItem()

    data class BulletSectionItem(val data: BulletInfoModel.BulletInfoData) : ObvaRioItem()

    class BottomButtonsItem(val onClickAddPhotos: () -> Unit) : ObvaRioItem()
}
