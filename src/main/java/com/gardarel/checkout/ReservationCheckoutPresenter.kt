/*
 * Declares package-level string keys that name checkout values such as DMV items, start date,
 * duration, storage and protection plan.
 */
package com.gardarel.checkout

const val DMV_ITEM_TYPES_KEY = "dmv-items-params"
const val DMV_ITEM_INFO_LIST_KEY = "dmv-items-info-list"
const val START_DATE_KEY = "checkout-start-date"
const val DURATION_KEY = "checkout-duration"
const val STORAGE_KEY = "checkout-storage"
const val STORAGE_NEEDS_KEY = "checkout-storage-needs"
const val PROTECTION_PLAN_NAME_KEY = "protection-plan-name"
