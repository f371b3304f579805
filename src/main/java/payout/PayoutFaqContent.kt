/*
 * Keeps the payout answer as a composable lambda, so it can be passed around as a value and drawn
 * by whoever invokes it.
 */
package payout

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R
import theme.bodyTextColor
import theme.bodyTextStyle

/**
 * The answer to the referral payout question.
 */
object PayoutFaqContent {
    /**
     * Its colour comes from the current theme's colors.
     */
    val answer: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.ref_faq_ans1),
            color = MaterialTheme.colors.bodyTextColor,
            style = bodyTextStyle
        )
    }
}
