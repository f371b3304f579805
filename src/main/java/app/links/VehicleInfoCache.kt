/*
 * Stores the vehicle info list as a JSON string in user preferences through Moshi and reads it
 * back. It also builds the fixed list of rental duration labels from resources. Reads and writes
 * share one preference key.
 */
package app.links

import android.content.res.Resources
import app.review.UserPreferences
import com.gardarel.js.R
import com.gardarel.repositories.network.dmvitems.VehicleInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

class VehicleInfoCache(val resources: Resources, val store: UserPreferences) {
    fun getVehicleInfoList(): List<VehicleInfo> {
        val serializedArray = store.readString("vehicle-items-info-list").orEmpty()
        // A missing or blank value, a JSON parse failure and a literal JSON null all yield an
        // empty list.
        return if (!serializedArray.isBlank()) {
            try {
                val listType: ParameterizedType = Types.newParameterizedType(MutableList::class.java, VehicleInfo::class.java)
                // A new Moshi adapter is built on each call, and the cast narrows its element type
                // to match the List return.
                val adapter: JsonAdapter<List<VehicleInfo>> = Moshi.Builder().build().adapter<List<VehicleInfo>>(listType) as JsonAdapter<List<VehicleInfo>>
                adapter.fromJson(serializedArray) ?: listOf()
            } catch (e: Exception) {
                listOf()
            }
        } else {
            listOf()
        }
    }

    fun saveVehicleInfoList(vehicleInfoList: List<VehicleInfo>) {
        val listType: ParameterizedType = Types.newParameterizedType(MutableList::class.java, VehicleInfo::class.java)
        val adapter: JsonAdapter<List<VehicleInfo>> = Moshi.Builder().build().adapter<List<VehicleInfo>>(listType) as JsonAdapter<List<VehicleInfo>>
        val serializedArray: String = adapter.toJson(vehicleInfoList)

        // Overwrites the whole stored list, so passing an empty list stores "[]".
        store.saveString("vehicle-items-info-list", serializedArray)
    }

    fun getRentalDurations(): List<String> {
        // Five labels in fixed order, from a month to indefinitely.
        return listOf(
            resources.getString(R.string.rental_duration_a_month),
            resources.getString(R.string.rental_duration_a_few_months),
            resources.getString(R.string.rental_duration_a_year),
            resources.getString(R.string.rental_duration_a_few_years),
            resources.getString(R.string.rental_duration_indefinitely),
        )
    }
}
