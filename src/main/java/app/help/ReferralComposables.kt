/*
 * Holds one composable lambda that shows the referral FAQ answer in bodyLarge style, coloured by
 * AppColorPalette.textColor applied to r1_2.a_6.current.
 */
package app.help

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import v1.Text
import v1.r1_2

object ReferralComposables {
    val referralFaqLambda = @Composable {
        Text(
            text = stringResource(R.string.ref_faq_ans1),
            color = AppColorPalette.textColor(r1_2.a_6.current),
            style = Typography.bodyLarge,
        )
    }
}
