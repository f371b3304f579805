/*
 * Maps weak helper references to each live HeaderUpdate's isGooglePayReadyFlow, dropping cleared
 * references and other helper types.
 */
package com.gardarel.neighborutils.stripe

import java.lang.ref.WeakReference

import kotlinx.coroutines.flow.u0_2

internal fun List<WeakReference<ScreenRowHelper>>.googlePayReadyEvents(): List<u0_2<Boolean>> =
    this.mapNotNull { it.get() }
        .filterIsInstance<HeaderUpdate>()
        .map { it.isGooglePayReadyFlow() }
