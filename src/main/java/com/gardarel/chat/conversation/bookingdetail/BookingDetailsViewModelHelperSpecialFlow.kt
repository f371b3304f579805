/*
 * Exposes a StateFlow of booking group details as a cold flow of booking groups, mapping each
 * value through BookingDetailsViewModelHelperSpecialCollector together with the shared helper.
 */
package com.gardarel.chat.conversation.bookingdetail

import com.gardarel.models.BookingGroup
import com.gardarel.models.BookingGroupDetails
import com.gardarel.repositories.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class BookingDetailsViewModelHelperSpecialFlow(

	/**
	 * The [StateFlow] backing this flow.
	 */
	private val stateFlow: StateFlow<Resource<BookingGroupDetails>>,
	private val helper: BookingDetailsViewModelHelper
) : Flow<Resource<BookingGroup>> {

	/**
	 * Never returns normally, because collecting a StateFlow does not complete; only cancellation
	 * ends it.
	 */
	override suspend fun collect(
		collector: FlowCollector<Resource<BookingGroup>>
	) {

		// Wrap [collector] to map each [StateFlow] value:
		stateFlow.collect(
			collector = BookingDetailsViewModelHelperSpecialCollector(collector, helper)
		)
	}
}
