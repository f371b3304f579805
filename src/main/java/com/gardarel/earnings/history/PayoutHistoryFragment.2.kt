package com.gardarel.earnings.history

/**
 * A top-level const, so other files in this package can share it.
 */
const val MANAGE_ITEM_ID = 1
