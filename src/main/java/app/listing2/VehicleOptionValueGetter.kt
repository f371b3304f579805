/*
 * Maps a vehicle option to its key, which may be null.
 */
package app.listing2

import com.gardarel.models.VehicleOption

object VehicleOptionValueGetter : Function1<VehicleOption, String?> {
    override fun invoke(option: VehicleOption): String? {
        return option.key
    }
}
