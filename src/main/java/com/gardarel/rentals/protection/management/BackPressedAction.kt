/*
 * Click handler that passes the call to onBackPressed on the activity it was built with.
 */
package com.gardarel.rentals.protection.management

class BackPressedAction(val activity: PPManagementActivity) : Function0<Unit> {
  override fun invoke() {
    activity.onBackPressed()
  }
}
