/*
 * Readiness check that returns true once the observed back-stack entry is non-null. It re-reads
 * the state on every call.
 */
package com.gardarel.rentals.inquiry

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

internal class InquiryReadyCheckLambda(private val viewModelState: State<NavBackStackEntry?>) :
    () -> Boolean {
    override fun invoke(): Boolean {
        return viewModelState.value != null
    }
}
