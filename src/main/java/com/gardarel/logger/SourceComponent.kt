/*
 * String names for the control or route that led to a screen, in the form that the sourceComponent
 * property carries.
 */
package com.gardarel.logger

object SourceComponent {
    const val saveButton = "saveButton"
    const val draft = "draft"
    const val deepLink = "deepLink"

    const val next = "next"
    const val back = "back"
    const val autoAdvance = "autoAdvance"

    const val new = "new"
    const val duplicate = "duplicate"
    const val skip = "skip"
}
