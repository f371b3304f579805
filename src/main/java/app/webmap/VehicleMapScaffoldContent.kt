/*
 * Places the vehicle map content inside a non-embedded ContentContainer. Each composition creates
 * a new VehicleMapContentComposable and invokes it at once.
 */
package app.webmap

import androidx.compose.runtime.Composable
import app.ui.theme.ContentContainer
import com.gardarel.listings.questionnaire.vehiclemap.LQVehicleMapFragment

class VehicleMapScaffoldContent(private val fragment: LQVehicleMapFragment) {
    @Composable
    operator fun invoke() {
        ContentContainer(isEmbedded = false) {
            VehicleMapContentComposable(fragment)()
        }
    }
}
