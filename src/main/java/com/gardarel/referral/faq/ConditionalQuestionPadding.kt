/*
 * Supplies the header padding for a collapsed FAQ item: 20dp above and below the question.
 */
package com.gardarel.referral.faq

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val ConditionalQuestionPadding: @Composable Modifier.() -> Modifier = {
    padding(top = 20.dp, bottom = 20.dp)
}
