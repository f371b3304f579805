package countries

import regions.stateNames

/** The billing address's state names (the US states and DC) by postal code, as its State menu offers them. */
object CountryNameMap {
    fun countryNames(): Map<String, String> = stateNames()
}
