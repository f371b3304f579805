package app.banner

/**
 * Represents data to be shown in a banner.
 *
 * @param title The title to show for the neighbor banner.
 * @param body The description text to show for the neighbor banner.
 * @param graphics The state with the data used for drawing the graphics.
 * @param duration How long to show the banner before it hides.
 */
data class NeighborBannerData(
    val title: String? = null,
    val body: String? = null,
    val graphics: BannerState? = null,
    val duration: Long = 5000L,
    val onHideAction : (() -> Unit)? = null
)
