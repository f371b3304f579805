/*
 * Holds two fixed composable slots for the feedback screen: a title whose text uses the theme's
 * primary text color and title style, and a bold close icon whose accessibility label is the
 * go-back string.
 */
package elsavex.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R
import theme.textPrimary
import theme.titleTextStyle

internal object FeedbackComposables {
  val elsaVexContent: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.product_feedback),
        color = MaterialTheme.colorScheme.textPrimary,
        style = titleTextStyle
    )
  }

  val closeButtonContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close_bold),
        contentDescription = stringResource(R.string.go_back)
    )
  }
}
