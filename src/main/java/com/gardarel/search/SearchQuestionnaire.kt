/*
 * Closed set of questionnaire answers, Serializable so a choice can be put into an Intent or
 * Bundle.
 */
package com.gardarel.search

import java.io.Serializable

sealed class SearchQuestionnaire : Serializable {
    object SelfStorage : SearchQuestionnaire()
    sealed class Vehicle : SearchQuestionnaire() {
        object IndoorVehicle : Vehicle()
        object OutdoorVehicle : Vehicle()
        object CoveredVehicle : Vehicle()
        /**
         * This is a separate object from the top-level Skip, so a `when` must name the one it
         * means.
         */
        object Skip: Vehicle()
    }
    object Skip : SearchQuestionnaire()
}
