package com.gardarel.chat.conversation.bookingdetail

import com.gardarel.models.BookingGroup
import com.gardarel.models.BookingGroupDetails
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps booking-group details to the booking group itself, falling back to the helper's copy when
 * the details carry none.
 */
internal class BookingDetailsViewModelHelperSpecialCollector(

	/**
	 * The [downstream] wrapped in this [FlowCollector].
	 */
	private val downstream: FlowCollector<Resource<BookingGroup>>,
	private val helper: BookingDetailsViewModelHelper
) : FlowCollector<Resource<BookingGroupDetails>> {

	override suspend fun emit(
		value: Resource<BookingGroupDetails>
	) {
		// Fall back to the helper's booking group; without one, pass on the loading or failure state
		// Emit value:
		downstream.emit(
			(value.data?.bookingGroup ?: helper.bookingGroup)?.let { Success(it, Resource.DataSource.Idle) } ?: run {
				// Reached only when neither source has a booking group, so a Success without one
				// becomes a Failure.
				when (value) {
					is Loading -> {
						// Drops any data the loading value carried.
						Loading(null)
					}

					is Failure -> value.copy()
					else -> Failure("Unexpected state")
				}
			}
		)
	}
}
