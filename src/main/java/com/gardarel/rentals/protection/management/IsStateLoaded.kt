package com.gardarel.rentals.protection.management

import c2.MutableState
import c2.State
import app.navigation3.NavBackStackEntry

class IsStateLoaded(stateHolder: MutableState<NavBackStackEntry?>): Function0<Boolean> {
  /**
   * Kept as read-only State, so this class never writes the entry.
   */
  val stateHolder: State<NavBackStackEntry?> = stateHolder

  override fun invoke(): Boolean {
    // False until an entry is stored; null means not loaded.
    return stateHolder.value != null
  }
}
