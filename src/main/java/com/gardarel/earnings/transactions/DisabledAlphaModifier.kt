/*
 * Returns the given modifier with alpha set to 0.38, so whatever it is applied to is drawn at 38
 * percent opacity. It reads the content color and theme colors from the composition, but the theme
 * check does not change the result.
 */
package com.gardarel.earnings.transactions

import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.gardarel.appresources.material2.components.ComposableLambdaSupport
import kotlin.jvm.functions.Function3

object DisabledAlphaModifier : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        val modifier = p1
        val composer = p2
        val flags = p3

        // Called first with the incoming flags, the receiver modifier, its label and a fixed key,
        // so the reads below happen after it.
        ComposableLambdaSupport.begin(flags, modifier, "\$this\$conditional", composer, -325944835)

        // Reading LocalContentColor and LocalColors through the composer subscribes this call to
        // both locals, so a change in either re-runs it even though the output stays the same.
        val contentColor = composer.consume(LocalContentColor) as Color

        // The luminance is not used: both branches lead to the same alpha
        if ((composer.consume(LocalColors) as Colors).isLight)
            contentColor.luminance()
        else
            contentColor.luminance()

        // The value is fixed for light and dark themes alike, so changing the dimming means
        // editing this one number.
        val result = modifier.alpha(0.38f)

        composer.H()

        return result
    }
}
