/*
 * Composable that reuses the bold close drawable but labels it with the go-back string and tints
 * it via colors.h() rather than g(), unlike CloseButtonLambda.
 */
package app.features

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R

@Composable
fun CloseIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_close_bold),
        contentDescription = stringResource(R.string.go_back),
        tint = MaterialTheme.colors.h()
    )
}
