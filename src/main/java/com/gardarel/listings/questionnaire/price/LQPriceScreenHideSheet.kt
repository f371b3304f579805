/*
 * Suspending hideSheet extension on the bottom sheet state that forwards directly to its e() call.
 */
package com.gardarel.listings.questionnaire.price

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ModalBottomSheetState.hideSheet() = e()
