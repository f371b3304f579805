package app.listings.restrictions

import app.listing.repository.LQState

/** Turns the draft's "can store items" over: a listing that took items refuses them, and the other way round. */
class InquiryEvent(private val canStoreItems: Boolean) : (LQState) -> LQState {
    override fun invoke(lqState: LQState): LQState = lqState.copy(canStoreItems = !canStoreItems)
}
