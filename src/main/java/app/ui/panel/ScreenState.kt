/*
 * Holds the animation URL and the next button data for the screen.
 */
package app.ui.panel

import app.ui.theme.ActionButtonData

data class ScreenState(
        val lottieUrl: String = "https://assets.example/lottie/highlight_education.json",
        val nextButtonData: ActionButtonData
)
