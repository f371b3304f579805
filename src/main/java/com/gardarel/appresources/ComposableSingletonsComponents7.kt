/*
 * Composable lambda that stacks NeighborTextButton variants in a vertical Column on the theme's
 * surface color, with 8 dp spacers between them. Every button gets an empty click handler, so
 * tapping changes nothing. The variants differ in one or two arguments each: leading camera icon,
 * enabled = false, subhead2 typography, full width, and a long label.
 */
package com.gardarel.appresources

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Padding comes before background in the chain, so the 8 dp margin stays outside the
 * surface-colored area.
 */
val ComposableSingletonsComponents7: @Composable () -> Unit = {
    Column(modifier = Modifier
        .padding(8.dp)
        .background(MaterialTheme.colors.surface)
    ) {
        // Passes only the click handler and label, so every other parameter keeps its default.
        NeighborTextButton(onClick = { }, text = "Text Button")
        Spacer(modifier = Modifier.height(8.dp))
        // painterResource loads the drawable during composition, so it must stay inside this
        // composable lambda.
        NeighborTextButton(
            onClick = { },
            text = "Text Button with icon",
            leadingIcon = painterResource(id = R.drawable.ic_camera)
        )
        Spacer(modifier = Modifier.height(8.dp))
        NeighborTextButton(onClick = { }, text = "Disabled Text Button", enabled = false)
        Spacer(modifier = Modifier.height(8.dp))
        NeighborTextButton(onClick = { }, text = "Disabled Text Button", enabled = false)
        Spacer(modifier = Modifier.height(8.dp))
        NeighborTextButton(
            onClick = { },
            text = "Disabled P. Button with icon",
            enabled = false,
            leadingIcon = painterResource(id = R.drawable.ic_camera)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Overrides only the typography, taking NeighborTypography.subhead2.
        NeighborTextButton(onClick = { }, text = "Text button with Subhead2", typography = NeighborTypography.subhead2)
        Spacer(modifier = Modifier.height(8.dp))
        // fillMaxWidth stretches the button across the Column's width, which does not include the
        // outer 8 dp padding.
        NeighborTextButton(onClick = { }, text = "Full Width Button", modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(8.dp))
        NeighborTextButton(
            onClick = { },
            text = "Full Width Button Icon",
            leadingIcon = painterResource(id = R.drawable.ic_camera),
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Same arguments as the button above, with a label much longer than the others.
        NeighborTextButton(
            onClick = { },
            text = "Full Width Button Icon and a very long text that goes in two lines and may be beyond",
            leadingIcon = painterResource(id = R.drawable.ic_camera),
            modifier = Modifier.fillMaxWidth()
        )
    }
}
