package com.gardarel.listings.questionnaire.price

/** Which help sheet the price step shows. */
sealed class BottomSheetAction {
    object MeltaFenHelp : BottomSheetAction()
    object EditInventoryMode : BottomSheetAction()
}
