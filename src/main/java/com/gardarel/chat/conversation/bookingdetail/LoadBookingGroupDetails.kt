package com.gardarel.chat.conversation.bookingdetail

import com.gardarel.repositories.RefreshCoordinator
import kotlinx.coroutines.flow.update

internal suspend fun BookingDetailsViewModelHelper.loadBookingGroupDetails(force: Boolean) {
  if (!this.loadMutex.tryLock()) return
  val newData = try {
    val bookingDetails = this.resourceFlow.value.data
    val networkData =
        this.bffRepository.fetchBookingGroupDetails(
            bookingGroupId = this.bookingGroupId, fromNetwork = force)
    networkData.withData(bookingDetails).also { merged -> this.resourceFlow.update { merged } }
  } finally {
    // Released before RefreshCoordinator runs, so a reload it may start finds the lock free;
    // also released when the fetch throws.
    this.loadMutex.unlock()
  }
  RefreshCoordinator.refresh(forceRefresh = force, resources = arrayOf(newData)) {
    loadData(true)
  }
}
