/*
 * Turns the government ID feed into passport NFC keys. Non-success or non-passport items are
 * dropped without affecting the stored keys; each passport item is either compared with, or
 * replaces, the keys kept from the previous one.
 */
package app.inquiry.generic

import app.feed.FeedItem
import app.feed.FeedResult
import app.feed.GovernmentIdFeed
import app.flow.Flow1
import app.flow.filterNotNull
import app.flow.mapNotNull
import app.governmentid.PassportNfcConfirmDetailsSubmit
import app.workflow.Worker1

class PassportKeysWorker(
	private val governmentIdFeed: GovernmentIdFeed,
) : Worker1<PassportKeysWorker.Output> {
	data class Output(val passportNfcKeys: PassportNfcConfirmDetailsSubmit?)

	private var passportKeys: PassportNfcConfirmDetailsSubmit? = null

	override fun run(): Flow1<Output> =
		governmentIdFeed
			.mapNotNull { f ->
				(f.getOrNull() as? FeedResult.Success)
					?.item
					?.let { item -> item as? FeedItem.Passport }
					?.let { p ->
						p.mrz?.let { m ->
							val number = m.dropLastWhile { l -> l == '<' }
							val issueDate = p.issueDate
							val expiryDate = p.expiryDate
							if (issueDate != null && expiryDate != null) {
								PassportNfcConfirmDetailsSubmit(number, issueDate, expiryDate)
							} else {
								null
							}
						}.let { k ->
							// Keys are emitted only once the same keys have been seen twice in a row.
							val previous = passportKeys
							when {
								previous != null && previous == k -> Output(k)
								else -> {
									// A mismatch, including null keys from a missing MRZ or date,
									// becomes the new baseline; a match keeps it stored, so
									// further equal items emit again.
									passportKeys = k
									null
								}
							}
						}
					}
			}
			.filterNotNull()

	override fun isSameWorker(otherWorker: Worker1<*>): Boolean = otherWorker is PassportKeysWorker

	class FeedHolder(
		val feed: GovernmentIdFeed,
	)
}
