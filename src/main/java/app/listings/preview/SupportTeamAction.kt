/*
 * Tap handler for an annotated string: runs the support action only when the tapped offset falls
 * inside a "friendlySupportTeam" annotation.
 */
package app.listings.preview

import androidx.compose.ui.text.AnnotatedString
import com.gardarel.listings.preview.details.ListingDetailItem

class SupportTeamAction(
    private val text: AnnotatedString,
    private val actions: ListingDetailItem.SupportTeamActions,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        text.getStringAnnotations(tag = "friendlySupportTeam", start = offset, end = offset).firstOrNull()?.let {
            actions.action.invoke()
        }
    }
}
