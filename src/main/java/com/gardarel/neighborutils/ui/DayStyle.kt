/*
 * Enumerates day styles, with Today split into out-of-window and unavailable variants.
 */
package com.gardarel.neighborutils.ui

internal enum class DayStyle {
    Today, TodayOutOfWindow, TodayUnavailable, Selected, OutOfWindow, Available, Unavailable
}
