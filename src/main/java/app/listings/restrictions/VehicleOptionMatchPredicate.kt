/*
 * Matches vehicle options that share the captured option's key; no other fields are compared.
 */
package app.listings.restrictions

import com.gardarel.models.VehicleOption

class VehicleOptionMatchPredicate(
    private val option: VehicleOption
) : (VehicleOption) -> Boolean {
    override fun invoke(it: VehicleOption) = it.key == option.key
}
