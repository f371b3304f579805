/*
 * Defines three composable lambdas usable as icon slots; each draws an image and passes a
 * localized string as its content description, which accessibility services read in place of the
 * image.
 */
package app.listing2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.compose.getString
import com.gardarel.js.R

val infoIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_info_circle),
        getString(R.string.information)
    )
}

val goBackIcon: @Composable () -> Unit = {
    Icon(
        w1.a_2.a(),
        getString(R.string.go_back)
    )
}

val closeIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_close),
        getString(R.string.close)
    )
}
