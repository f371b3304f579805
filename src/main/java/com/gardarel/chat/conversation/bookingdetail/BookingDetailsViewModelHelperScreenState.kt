/*
 * Delegates to buildScreenState, passing the local rows and the edit-mode flag through unchanged.
 */
package com.gardarel.chat.conversation.bookingdetail

internal suspend fun BookingDetailsViewModelHelper.screenState(localRows: List<BookingDetailScreenRow>, isEditModeEnabled: Boolean): BookingDetailScreenState = buildScreenState(localRows, isEditModeEnabled = isEditModeEnabled)
