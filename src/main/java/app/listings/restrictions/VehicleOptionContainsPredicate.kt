/*
 * Matches vehicle options whose key appears in the given list of keys, using a linear list lookup.
 */
package app.listings.restrictions

import com.gardarel.models.VehicleOption

class VehicleOptionContainsPredicate(
    private val options: List<String>
) : (VehicleOption) -> Boolean {
    override fun invoke(it: VehicleOption): Boolean = options.contains(it.key)
}
