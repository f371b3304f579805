package com.gardarel.android

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import java.lang.reflect.Proxy

/**
 * Google Maps' camera updates on this host. A device's map view loads the Maps SDK from Google Play services and
 * hands CameraUpdateFactory its delegate; Robolectric has neither, so the factory threw on every camera update
 * (the search results' map moves its camera to the spaces found). This stand-in delegate wraps each request as it
 * is; no map is ever ready here to play it, so the camera calls that wait for one simply wait.
 */
object MapsHost {
    /** The camera updates asked for since [install], each as its name and arguments (`newLatLngBounds`, bounds, padding). */
    val updates = mutableListOf<List<Any?>>()

    fun install() {
        updates.clear()
        CameraUpdateFactory.zza(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java)) { _, method, args ->
                if (method.returnType != IObjectWrapper::class.java) return@newProxyInstance null
                ObjectWrapper.wrap(listOf(method.name, *args.orEmpty()).also { updates += it })
            } as ICameraUpdateFactoryDelegate
        )
    }
}
