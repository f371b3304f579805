/*
 * Lists host cancellation reasons with their server strings, four of which are shared with
 * DeclineReason.
 */
package com.gardarel.neighborutils

enum class HostCancelReason(val serverValue: String) {
    DidntMeetNeeds("didnt_meet_needs"),
    StorageNotNeeded("storage_not_needed"),
    FoundStorageElsewhere("found_storage_elsewhere"),
    RenterWantsToLive("renter_wants_to_live"),
    RenterWantsToWork("renter_wants_to_work"),
    Other("other");

    companion object
}
