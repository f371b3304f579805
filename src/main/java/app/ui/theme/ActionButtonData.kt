package app.ui.theme

/**
 * What a screen's action button shows and does; drawn by app.button.drawButtonData.
 */
data class ActionButtonData(
    val text: String,
    val isLoading: Boolean = false,
    val isSimplified: Boolean = false,
    val iconRes: Int? = null,
    val isEnabled: Boolean = true,
    val isVisible: Boolean = true,
    val onClick: () -> Unit
) {
    constructor(text: String, isLoading: Boolean, isSimplified: Boolean, iconRes: Int?, onClick: () -> Unit) :
        this(text, isLoading, isSimplified, iconRes, true, true, onClick)
}
