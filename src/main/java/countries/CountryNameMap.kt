package countries

import java.util.Locale

/** Country names by ISO 3166 code, in the device's language. */
object CountryNameMap {
    fun countryNames(): Map<String, String> =
        Locale.getISOCountries().associateWith { Locale("", it).displayCountry }
}
