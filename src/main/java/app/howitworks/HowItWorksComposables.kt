/*
 * Holds two composable lambdas stored as vals, so each object is created once and can be passed
 * wherever composable content is expected: a titleLarge heading tinted from LocalColors, and a
 * left-arrow icon with the go-back description.
 */
package app.howitworks

import androidx.compose.runtime.Composable
import app.common.getString
import app.ui.material.Icon
import app.ui.material.LocalColors
import app.ui.material.Text
import app.ui.painter.painterResource
import app.ui.theme.Typography
import com.gardarel.js.R

object HowItWorksComposables {

    val howItWorksContent: @Composable (() -> Unit) = @Composable {
        Text(
            text = getString(R.string.how_it_works),
            color = LocalColors.current.textColor(),
            style = Typography.titleLarge
        )
    }

    val backButtonContent: @Composable (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_left_bold),
            contentDescription = getString(R.string.go_back)
        )
    }
}
