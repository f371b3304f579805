/*
 * Syncs the listing, appends the given section to the snapshot holder shared through the Ref, and
 * then refreshes the listing. The append always happens after syncListing returns.
 */
package app.pricing

import snapshot.ListingSnapshotHolder
import kotlin.jvm.internal.Ref
import v1.ListingDetailViewModel

suspend fun ListingSaveLambda(
    repository: ListingDetailViewModel,
    listHolder: Ref.ObjectRef<ListingSnapshotHolder<CheckoutSection>>,
    item: CheckoutSection
) {
    repository.syncListing()
    val currentMembers = listHolder.element
    currentMembers.add(item)
    repository.refreshListing()
}
