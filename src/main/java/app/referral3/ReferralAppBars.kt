/*
 * Shared composable slots for the referral top bar: a title text and a back arrow icon. They are
 * used by the scaffold's TopAppBar and by BackButtonContent.
 */
package app.referral3

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.theme.Typography
import theme.primaryText
import com.gardarel.js.R

object ReferralAppBars {

    val titleSlot: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.how_it_works),
            color = MaterialTheme.colors.primaryText(),
            style = Typography.titleLarge,
        )
    }

    /**
     * The content description gives the icon an accessible label. The tint uses the theme's
     * primary colour, not the text colour.
     */
    val backIconSlot: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_left_bold),
            contentDescription = stringResource(R.string.go_back),
            tint = MaterialTheme.colors.primary
        )
    }

}
