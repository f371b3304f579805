// Stand-in for the Places SDK's client (Places.createClient): the served Places 6 can't make one on this host's Java 17
// (it needs java.lang.MatchException, a Java 21 class), and its predictions come from Google's servers. Autocomplete
// predictions here are the addresses that the platform's geocoder finds for the query (none when it finds nothing);
// the app calls no other member of the client.
package com.google.android.libraries.places.api.net

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.libraries.places.api.model.AutocompletePrediction
import java.lang.reflect.Proxy

object PlacesClientStandIn {
    fun create(context: Context): PlacesClient =
        Proxy.newProxyInstance(PlacesClient::class.java.classLoader, arrayOf(PlacesClient::class.java)) { _, method, args ->
            when (method.name) {
                "findAutocompletePredictions" -> predictions(context, (args[0] as FindAutocompletePredictionsRequest).query)
                else -> throw UnsupportedOperationException("PlacesClient.${method.name}")
            }
        } as PlacesClient

    private fun predictions(context: Context, query: String?): Task<FindAutocompletePredictionsResponse> {
        val result = TaskCompletionSource<FindAutocompletePredictionsResponse>()
        val answer = { found: List<Address> -> result.trySetResult(response(query, found)); Unit }
        when {
            query.isNullOrBlank() -> answer(emptyList())
            Build.VERSION.SDK_INT >= 33 -> Geocoder(context).getFromLocationName(query, 5, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) = answer(addresses)
                override fun onError(errorMessage: String?) = answer(emptyList())
            })
            else -> @Suppress("DEPRECATION") answer(Geocoder(context).getFromLocationName(query, 5).orEmpty())
        }
        return result.task
    }

    private fun response(query: String?, found: List<Address>) = FindAutocompletePredictionsResponse.newInstance(
        found.mapIndexed { index, address ->
            val lines = (0..address.maxAddressLineIndex).map { address.getAddressLine(it) }
            val primary = address.featureName ?: address.locality ?: lines.firstOrNull().orEmpty()
            AutocompletePrediction.builder("$query#$index")
                .setPrimaryText(primary)
                .setSecondaryText(listOfNotNull(address.adminArea, address.countryName).joinToString(", "))
                .setFullText(lines.joinToString(", ").ifEmpty { primary })
                .build()
        })
}
