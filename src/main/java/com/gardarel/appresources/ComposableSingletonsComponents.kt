/*
 * Holds twelve composable lambdas as fixed values in one object, each drawing a sample of a
 * component with placeholder inputs: plain text, primary and secondary buttons, text fields and
 * menus. All click and change handlers are empty lambdas, so nothing happens when a sample is
 * tapped or edited. Lambda 1 has a RowScope receiver and can only be called inside a Row-like
 * scope, while the others take no receiver. Because they are vals in an object, each lambda is
 * created once and shared by every caller.
 */
package com.gardarel.appresources

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Every member is internal, so these samples are reachable only from inside this module.
 */
internal object `ComposableSingletons$ComponentsKt` {

    // START LAMBDA 1
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text("abcd")
    }
    // END LAMBDA 1

    // START LAMBDA 2
    internal val lambda_2: @Composable () -> Unit = {
        NeighborPrimaryButton(onClick = {}, text = "Primary Button")
    }
    // END LAMBDA 2

    // START LAMBDA 3
    internal val lambda_3: @Composable () -> Unit = {
        val painter = painterResource(R.drawable.ic_camera)

        NeighborPrimaryButton(onClick = {}, text = "Primary Button with icon", icon = painter)
    }
    // END LAMBDA 3

    // START LAMBDA 4
    internal val lambda_4: @Composable () -> Unit = {
        NeighborPrimaryButton(onClick = {}, text = "Disabled Primary Button", enabled = false)
    }
    // END LAMBDA 4

    // START LAMBDA 5
    internal val lambda_5: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(8.dp).background(MaterialTheme.colors.surface)) {
            // The Column pads 8.dp before applying the surface background, so the background fills
            // only the inner area and the outer margin stays unpainted.
            NeighborSecondaryButton(onClick = {}, text = "Secondary Button")
            Spacer(modifier = Modifier.height(8.dp))
            // The camera painter is loaded inline here, while a later sample loads the same
            // drawable into a local value first. Both forms give the same icon.
            NeighborSecondaryButton(onClick = {}, text = "Secondary Button with icon", icon = painterResource(R.drawable.ic_camera))
            Spacer(modifier = Modifier.height(8.dp))
            // This sample keeps the default style and only sets enabled to false.
            NeighborSecondaryButton(onClick = {}, text = "Disabled Secondary Button", enabled = false)
            Spacer(modifier = Modifier.height(8.dp))
            NeighborSecondaryButton(onClick = {}, text = "Disabled Secondary Button", enabled = false)
            Spacer(modifier = Modifier.height(8.dp))
            // painterResource is a composable call, so this local must stay inside the composable
            // lambda. Only the next button uses it.
            val painter = painterResource(R.drawable.ic_camera)
            NeighborSecondaryButton(onClick = {}, text = "Disabled P. Button with icon", icon = painter, enabled = false)
            Spacer(modifier = Modifier.height(8.dp))
            // This is the only sample that overrides textStyle, here with
            // NeighborTypography.subhead2.
            NeighborSecondaryButton(onClick = {}, text = "Secondary button with Subhead2", textStyle = NeighborTypography.subhead2)
            Spacer(modifier = Modifier.height(8.dp))
            // Unlike most neighbours, no 8.dp Spacer follows this button, so the next one sits
            // directly beneath it.
            NeighborSecondaryButton(onClick = {}, text = "Full Width Button", modifier = Modifier.fillMaxWidth())
            // This is the only sample that sets contentColor. It is read from the current
            // MaterialTheme colors each time the lambda composes.
            NeighborSecondaryButton(onClick = {}, text = "Colored Content", modifier = Modifier.fillMaxWidth(), icon = painterResource(R.drawable.ic_camera), contentColor = MaterialTheme.colors.blue60)
            Spacer(modifier = Modifier.height(8.dp))
            NeighborSecondaryButton(onClick = {}, text = "Full Width Button Icon", modifier = Modifier.fillMaxWidth(), icon = painterResource(R.drawable.ic_camera))
            Spacer(modifier = Modifier.height(8.dp))
            // The long label tests how text wraps next to the icon when the button spans the full
            // width.
            NeighborSecondaryButton(onClick = {}, text = "Full Width Button Icon and a very long text that goes in two lines and may be beyond", modifier = Modifier.fillMaxWidth(), icon = painterResource(R.drawable.ic_camera))
        }
    }
    // END LAMBDA 5

    // START LAMBDA 6
    internal val lambda_6: @Composable () -> Unit = {
        Text("User Name")
    }
    // END LAMBDA 6

    // START LAMBDA 7
    internal val lambda_7: @Composable () -> Unit = {
        NeighborPrimaryButton(onClick = {}, text = "Full Width Button", modifier = Modifier.fillMaxWidth())
    }
    // END LAMBDA 7

    // START LAMBDA 8
    internal val lambda_8: @Composable () -> Unit = {
        Text("Aadhaar Number/ Proof of enrollment\nupto 14 digits")
    }
    // END LAMBDA 8

    // START LAMBDA 9
    internal val lambda_9: @Composable () -> Unit = {
        AnimatedDefaultTextField("", {}, Modifier.fillMaxWidth(), {})
    }
    // END LAMBDA 9

    // START LAMBDA 10
    internal val lambda_10: @Composable () -> Unit = {
        CustomTextField("Large Size TextField", {})
    }
    // END LAMBDA 10

    // START LAMBDA 11
    internal val lambda_11: @Composable () -> Unit = {
        StringPopUpMenuComponent(Modifier.fillMaxWidth(), emptyList())
    }
    // END LAMBDA 11

    // START LAMBDA 12
    internal val lambda_12: @Composable () -> Unit = {
        StringDropDownMenuComponent(Modifier.fillMaxWidth(), emptyList())
    }
    // END LAMBDA 12
}
