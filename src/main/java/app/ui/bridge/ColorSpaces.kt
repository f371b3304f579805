/*
 * Holds two stored composable lambdas: one shows a fixed debug label, the other a back-arrow icon
 * whose accessibility description is read from string resources at composition.
 */
package app.ui.bridge

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R

object ColorSpaces {
    val debugScreen = @Composable { Text(text = "Debug Compose Activity") }

    val goBackButton = @Composable { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.go_back)) }
}
