/*
 * Lists what a menu row can show at its end: some text, an icon, or nothing.
 */
package earnings

sealed class EarningsContent {
    data class TextContent(val text: String) : EarningsContent()
    data class IconContent(val iconRes: Int) : EarningsContent()
    object NoContent : EarningsContent()
}
