package com.gardarel.android.ui

private const val SELECTED_ITEM_ID = "selectedItemId"
/**
 * These strings are the extra keys that senders and readers of the intent must share, so changing
 * a value breaks the handoff.
 */
const val EXTRA_IS_NEW_ACCOUNT = "newAccountCreated"
const val EXTRA_EMAIL_CONFIRMATION_MESSAGE = "emailConfirmationMessage"
