/*
 * Models storage size filters as a closed set of singletons, each holding a string resource title
 * and optional square-footage bounds, where null means no bound on that side. Self storage sizes
 * form adjacent ranges. Vehicle sizes report no square-footage bounds and carry a minimum width
 * and length instead. The companion object returns fixed lists of the self storage and preset
 * vehicle choices.
 */
package com.gardarel.search.filters

import androidx.annotation.StringRes
import com.gardarel.search.R
import java.io.Serializable

sealed class ListingSize private constructor(@StringRes val title: Int): Serializable {
    abstract fun minSqFt(): Int?
    abstract fun maxSqFt(): Int?

    //Self storage

    object AnySize: ListingSize(R.string.any_size) {
        override fun minSqFt(): Int? = null
        override fun maxSqFt(): Int? = null
    }

    object Small: ListingSize(R.string.small) {
        override fun minSqFt(): Int? = null
        override fun maxSqFt(): Int? = 25
    }

    object Medium: ListingSize(R.string.medium) {
        /**
         * Each lower bound repeats the previous upper bound (25, 144, 256), so the ranges meet
         * with no gap between them.
         */
        override fun minSqFt(): Int? = 25
        override fun maxSqFt(): Int? = 144
    }

    object Large: ListingSize(R.string.large) {
        override fun minSqFt(): Int? = 144
        override fun maxSqFt(): Int? = 256
    }

    object XLarge: ListingSize(R.string.xlarge){
        override fun minSqFt(): Int? = 256
        override fun maxSqFt(): Int? = null
    }

    //Vehicles

    sealed class Vehicle private constructor(@StringRes title: Int, val minWidth: Int?, val minLength: Int?): ListingSize(title) {
        /**
         * Every vehicle returns null for both bounds, so a square-footage check treats it like
         * AnySize.
         */
        override fun minSqFt(): Int? = null
        override fun maxSqFt(): Int? = null

        object Compact: Vehicle(R.string.compactCar, 8, 12)
        object Sedan: Vehicle(R.string.sedanCar, 10, 15)
        object SUVTruck: Vehicle(R.string.suv_truck, 10, 17)
        object SmallBoat: Vehicle(R.string.smallBoat, 7, 16)
        object LargeBoat: Vehicle(R.string.largeBoat, 12, 25)
        object RV: Vehicle(R.string.rv, 10, 25)
        object ATV: Vehicle(R.string.atv, 4, 8)

        /**
         * The width and length given here become minWidth and minLength. As a data class, two
         * Custom values with the same numbers are equal.
         */
        data class Custom(private val width: Int?, private val length: Int?): ListingSize.Vehicle(R.string.vehicleStorage, width, length)
    }

    companion object {
        fun allSelfStorage(): List<ListingSize> = listOf(AnySize, Small, Medium, Large, XLarge)
        /**
         * Custom is not included, so this list holds only the seven preset vehicles.
         */
        fun allVehicles(): List<Vehicle> = listOf(Vehicle.Compact, Vehicle.Sedan, Vehicle.SUVTruck, Vehicle.SmallBoat, Vehicle.LargeBoat, Vehicle.RV, Vehicle.ATV)
    }
}
