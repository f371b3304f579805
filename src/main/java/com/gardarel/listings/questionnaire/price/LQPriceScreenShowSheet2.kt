/*
 * showSheet2 suspends on the same c() call that showSheet1 forwards to.
 */
package com.gardarel.listings.questionnaire.price

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ModalBottomSheetState.showSheet2() = c()
