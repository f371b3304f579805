/*
 * Holds two composable lambdas for the payments app bar: a "payments" title in the large title
 * style, and a back arrow icon.
 */
package app.paymenthistory

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTypography
import theme.text as textPrimary
import com.gardarel.js.R

object PaymentHistoryAppBarComposables {
    /**
     * The text color comes from the theme.text extension, imported under the alias textPrimary, so
     * it follows the active MaterialTheme colors.
     */
    val topBarContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.payments),
            color = MaterialTheme.colors.textPrimary,
            style = AppTypography.titleLarge
        )
    }

    /**
     * The go_back string is the icon's accessibility description, which screen readers announce.
     */
    val backIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_round_arrow_back_24),
            contentDescription = stringResource(R.string.go_back)
        )
    }
}
