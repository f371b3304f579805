package app.home.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.button.drawButton
import com.gardarel.js.R

// List item offering the user's current location.
fun useLocationItem(onClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    drawButton(
        onClick,
        text = stringResource(R.string.use_current_location),
        modifier = Modifier.padding(horizontal = 16.dp),
        leadingIcon = painterResource(R.drawable.ic_location_pin)
    )
}
