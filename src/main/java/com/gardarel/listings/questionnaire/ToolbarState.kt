/*
 * Snapshot of toolbar appearance applied by ToolbarStateHandler; showV2Progress chooses between
 * progressData for V1 and progressDataV2.
 */
package com.gardarel.listings.questionnaire

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ToolbarState(
    val showToolbar: Boolean,
    val progressData: DefaultQuestionnaireFlow.ProgressData,
    val progressDataV2: LQNavigationCoordinatorV2.CarouselItem?,
    @StringRes val menuTextRes: Int,
    @DrawableRes val icon: Int,
    val showV2Progress: Boolean
)
