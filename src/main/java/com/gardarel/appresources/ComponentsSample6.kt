/*
 * Renders a vertical catalogue of NeighborPrimaryButton calls, each passing a different mix of
 * label, icon painter, enabled flag, text style and width modifier, with a fixed spacer between
 * them. Every onClick is an empty lambda, so the screen only displays the variants and reacts to
 * no taps.
 */
package com.gardarel.appresources

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun ComponentsSample6() {
    // Padding comes before background, so the 8dp outer margin stays outside the surface-coloured
    // area. Swapping the two would paint the margin as well. Children stack from the top and align
    // to the start edge.
    Column(
        modifier = Modifier
            .padding(8.dp)
            .background(MaterialTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NeighborPrimaryButton(
            onClick = {},
            label = "Primary Button",
        )

        // Column is given Arrangement.Top rather than a spacedBy arrangement, so these 8dp spacers
        // alone set the gap between buttons. Removing one closes that gap.
        Spacer(modifier = Modifier.height(8.dp))

        // painterResource loads the ic_camera drawable and is called here inside composition, the
        // only place it may be called.
        NeighborPrimaryButton(
            onClick = {},
            label = "Primary Button with icon",
            painter = painterResource(R.drawable.ic_camera)
        )

        Spacer(modifier = Modifier.height(8.dp))

        NeighborPrimaryButton(
            onClick = {},
            label = "Disabled Primary Button",
            enabled = false
        )

        Spacer(modifier = Modifier.height(8.dp))

        NeighborPrimaryButton(
            onClick = {},
            label = "Disabled Primary Button",
            enabled = false
        )

        Spacer(modifier = Modifier.height(8.dp))

        NeighborPrimaryButton(
            onClick = {},
            label = "Disabled P. Button with icon",
            painter = painterResource(R.drawable.ic_camera),
            enabled = false
        )

        Spacer(modifier = Modifier.height(8.dp))

        NeighborPrimaryButton(
            onClick = {},
            label = "Primary button with Subhead2",
            textStyle = NeighborTypography.subhead2
        )

        Spacer(modifier = Modifier.height(8.dp))

        // fillMaxWidth stretches this button to the column's width inside its 8dp padding. The
        // earlier calls pass no modifier.
        NeighborPrimaryButton(
            onClick = {},
            label = "Full Width Button",
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(8.dp))

        NeighborPrimaryButton(
            onClick = {},
            label = "Full Width Button Icon",
            painter = painterResource(R.drawable.ic_camera),
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The long label pairs full width and an icon with text too long for one line.
        NeighborPrimaryButton(
            onClick = {},
            label = "Full Width Button Icon and a very long text that goes in two lines and may be beyond",
            painter = painterResource(R.drawable.ic_camera),
            modifier = Modifier.fillMaxWidth()
        )
    }
}
