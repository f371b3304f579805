/*
 * A composable tab label that gets its text from AssetModuleServiceInterface.getString2(textId) on
 * each composition and passes it with style and enabled to ReservationTabs.TabLabelWithBadge.
 */
package app.compose4

import androidx.compose.runtime.Composable
import app.oblanex.AssetModuleServiceInterface

class ParamContentLambda(
    private val textId: Int,
    private val style: Int,
    private val enabled: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val label = AssetModuleServiceInterface.getString2(textId)
        ReservationTabs.TabLabelWithBadge(label, style, enabled)
    }
}
