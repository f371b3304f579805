package app.ui

import color.model.ColorSpaces
import graphics.Color2
import graphics.colorOf
import graphics.compositeOver

/**
 * Contains default values used for the scrim of the system bars.
 */
object ScrimDefaults {

    /**
     * The default scrim color.
     */
    val scrimColor = colorOf(0f, 0f, 0f, 0.3f, ColorSpaces.Default)

    /**
     * The default scrim color transformation used for ensuring contrast.
     *
     * It composites the scrim color over the given color, which simulates drawing a translucent scrim on it.
     *
     * @see compositeOver
     */
    val darkenTransform: (Color2) -> Color2 = { color ->
        scrimColor.compositeOver(color)
    }
}
