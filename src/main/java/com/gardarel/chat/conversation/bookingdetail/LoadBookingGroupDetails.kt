package com.gardarel.chat.conversation.bookingdetail

import com.gardarel.repositories.RefreshCoordinator
import kotlinx.coroutines.flow.update

internal suspend fun BookingDetailsViewModelHelper.loadBookingGroupDetails(force: Boolean) {
  if (!this.loadMutex.tryLock()) return
  var locked = true
  try {
    val bookingDetails = this.resourceFlow.value.data
    val networkData =
        this.bffRepository.fetchBookingGroupDetails(
            bookingGroupId = this.bookingGroupId, fromNetwork = force)
    val newData = networkData.withData(bookingDetails)
    this.resourceFlow.update { newData }
    // Released before RefreshCoordinator runs, so a reload it may start finds the lock free.
    locked = false
    this.loadMutex.unlock()
    RefreshCoordinator.refresh(forceRefresh = force, resources = arrayOf(newData)) {
      loadData(true)
    }
  } finally {
    // Covers a fetch that throws before the unlock above.
    if (locked) {
      this.loadMutex.unlock()
    }
  }
}
