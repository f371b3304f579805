/*
 * Reads and writes RichReviewMessage as a JSON object with six snake_case keys. fromJson walks the
 * object key by key and maps each known key through the options table to one of four delegate
 * adapters. It skips any other key and constructs the message only after endObject. toJson writes
 * the six keys in a fixed order. The three integer ids share one Int adapter, so changing it
 * affects all of them.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RichReviewMessageJsonAdapter constructor(
	moshi: Moshi
) : JsonAdapter<RichReviewMessage>() {
	/**
	 * Each key's position must match its branch number in fromJson: "host" is 0 and "review" is 5.
	 * Reordering one without the other puts values into the wrong fields.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("host", "reservation_id",
			"renter_id", "listing_id", "listing_photo", "review")

	private val nullableRichMessageUserAdapter: JsonAdapter<RichMessageUser?> =
	      moshi.adapter(RichMessageUser::class.java, emptySet(), "host")

	/**
	 * Requests the boxed Integer type, so a JSON null can be read and stored as a null id.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> =
	      moshi.adapter(Int::class.javaObjectType, emptySet(), "reservationId")

	private val nullableRichMessagePhotoAdapter: JsonAdapter<RichMessagePhoto?> =
	      moshi.adapter(RichMessagePhoto::class.java, emptySet(), "listingPhoto")

	private val nullableRichMessageReviewAdapter: JsonAdapter<RichMessageReview?> =
	      moshi.adapter(RichMessageReview::class.java, emptySet(), "review")

	override fun fromJson(reader: JsonReader): RichReviewMessage {
		var host: RichMessageUser? = null
		var reservationId: Int? = null
		var renterId: Int? = null
		var listingId: Int? = null
		var listingPhoto: RichMessagePhoto? = null
		var review: RichMessageReview? = null
		reader.beginObject()
		// Fields start null, so missing keys stay null, and a key that repeats keeps its last
		// value.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> host = nullableRichMessageUserAdapter.fromJson(reader)
				1 -> reservationId = nullableIntAdapter.fromJson(reader)
				2 -> renterId = nullableIntAdapter.fromJson(reader)
				3 -> listingId = nullableIntAdapter.fromJson(reader)
				4 -> listingPhoto = nullableRichMessagePhotoAdapter.fromJson(reader)
				5 -> review = nullableRichMessageReviewAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// The name has to be consumed before its value. For a nested unknown value,
					// skipValue discards the whole subtree.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return RichReviewMessage(
        host = host,
        reservationId = reservationId,
        renterId = renterId,
        listingId = listingId,
        listingPhoto = listingPhoto,
        review = review
      )
	}

	override fun toJson(writer: JsonWriter, value: RichReviewMessage?) {
		if (value == null) {
			// A null message is rejected here, and a null-safe wrapper must deal with it.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		// Whether a null field comes out as a key with null depends on the writer's serializeNulls
		// setting.
		writer.name("host")
		nullableRichMessageUserAdapter.toJson(writer, value.host)
		writer.name("reservation_id")
		nullableIntAdapter.toJson(writer, value.reservationId)
		writer.name("renter_id")
		nullableIntAdapter.toJson(writer, value.renterId)
		writer.name("listing_id")
		nullableIntAdapter.toJson(writer, value.listingId)
		writer.name("listing_photo")
		nullableRichMessagePhotoAdapter.toJson(writer, value.listingPhoto)
		writer.name("review")
		nullableRichMessageReviewAdapter.toJson(writer, value.review)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(RichReviewMessage)"
}
