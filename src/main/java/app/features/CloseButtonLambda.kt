/*
 * Composable that shows the bold close drawable, labelled with the dismiss string and tinted via
 * colors.g(); it sets no size, so Icon's default size applies.
 */
package app.features

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R

@Composable
fun CloseButtonLambda() {
    Icon(
        painter = painterResource(R.drawable.ic_close_bold),
        contentDescription = stringResource(R.string.dismiss),
        tint = MaterialTheme.colors.g()
    )
}
