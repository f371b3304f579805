/*
 * Composable that shows a 24 dp left-arrow icon, labelled with the go-back string and tinted with
 * a colour read from MaterialTheme.colors.
 */
package app.features

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R

@Composable
fun BackArrowIcon() {
    // The non-null content description lets screen readers announce this icon, unlike the length
    // and width icons, which pass null.
    Icon(
        painter = painterResource(R.drawable.ic_arrow_left_bold),
        contentDescription = stringResource(R.string.go_back),
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colors.h()
    )
}
