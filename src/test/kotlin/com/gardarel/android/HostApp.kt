package com.gardarel.android

import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer

/**
 * The program's Application as the device starts it: the libraries' start-up initialisers, which the merged
 * manifest's InitializationProvider runs before Application.onCreate, run first (Robolectric creates manifest
 * providers only after onCreate).
 */
class HostApp : NeighborApp() {
    override fun onCreate() {
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer::class.java)
        super.onCreate()
    }
}
