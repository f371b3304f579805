/*
 * Fixed launch modes, each carrying its own integer parameter value.
 */
package com.gardarel.listings.questionnaire

sealed class LQLaunchMode(val paramValue: Int) {
    object FreshStartMode : LQLaunchMode(0)
    object ContinueDraftMode : LQLaunchMode(1)
    object EditListingMode : LQLaunchMode(2)
}
