/*
 * Stored markers for a protection plan that was declined or not yet chosen.
 */
package com.gardarel.repositories.network.protection

const val PROTECTION_PLAN_LOCAL_STORE_DECLINE = "Decline"

const val PROTECTION_PLAN_LOCAL_STORE_YET_TO_DECIDE = "YetToDecide"
