/*
 * Predicate that returns true once the held back stack entry state has a non-null value, and false
 * while it is null.
 */
package com.gardarel.rentals.protection.management

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

class IsStateLoaded(val stateHolder: State<NavBackStackEntry?>): Function0<Boolean> {
  override fun invoke(): Boolean {
    return stateHolder.value != null
  }
}
