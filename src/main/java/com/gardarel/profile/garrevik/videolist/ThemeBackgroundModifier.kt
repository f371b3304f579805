/*
 * A composable helper that returns the given modifier with a background added, using the color
 * from r1_2.a_6.current.b().
 */
package com.gardarel.profile.garrevik.videolist

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import v1.r1_2

object ThemeBackgroundModifier {

    @Composable
    operator fun invoke(
        modifier: Modifier
    ): Modifier {

        return modifier.background(r1_2.a_6.current.b())
    }
}
