/*
 * Converts ConversationBookingGroupSectionsListResponse to and from JSON with Moshi. The
 * constructor gets one delegate adapter per property from the given Moshi instance. fromJson
 * matches each incoming name against options and passes the value to the matching delegate. toJson
 * writes the three names in a fixed order through the same delegates.
 */
package com.gardarel.repositories.network.bff.conversations

import com.gardarel.models.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "unused",
    "UNCHECKED_CAST"
)
class ConversationBookingGroupSectionsListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationBookingGroupSectionsListResponse>() {
   /**
    * The order of these names sets the indices 0, 1 and 2 that selectName returns in fromJson.
    * Changing the order here means changing the branches there too.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("other_user", "sections", "success")

   private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(), "otherUser")

   private val nullableListOfBookingGroupsSectionAdapter: JsonAdapter<List<BookingGroupsSection>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookingGroupsSection::class.java), emptySet(),
      "bookingGroupsSections")

   /**
    * javaObjectType picks the boxed Boolean, so a JSON null can map to a null success.
    */
   private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "success")

   public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter").append('(').append("ConversationBookingGroupSectionsListResponse").append(')')
   }

   /**
    * Keys missing from the JSON leave their variable null, and a repeated key overwrites the
    * earlier value. For example, {"success":true,"extra":1} gives null otherUser, null sections
    * and success true, with "extra" skipped.
    */
   public override fun fromJson(reader: JsonReader): ConversationBookingGroupSectionsListResponse {
      var otherUser: User? = null
      var bookingGroupsSections: List<BookingGroupsSection>? = null
      var success: Boolean? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
         0 -> {
            otherUser = nullableUserAdapter.fromJson(reader)
         }
         1 -> {
            bookingGroupsSections = nullableListOfBookingGroupsSectionAdapter.fromJson(reader)
         }
         2 -> {
            success = nullableBooleanAdapter.fromJson(reader)
         }
         -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the unknown value unread, and the next hasNext/selectName
          // would then land on a value instead of a name.
          reader.skipValue()
         }
        }
      }
      // Consumes the closing brace so the reader sits just past this object before the result is
      // built.
      reader.endObject()
      return ConversationBookingGroupSectionsListResponse(
              otherUser = otherUser,
              bookingGroupsSections = bookingGroupsSections,
              success = success
              )
   }

   public override fun toJson(writer: JsonWriter,
           value_: ConversationBookingGroupSectionsListResponse?) {
      // A null top-level value is rejected here. Callers that need null must wrap the adapter with
      // nullSafe().
      if (value_ == null)
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      // All three names are written every time, in this order, whatever their values are.
      writer.name("other_user")
      nullableUserAdapter.toJson(writer, value_.otherUser)
      writer.name("sections")
      nullableListOfBookingGroupsSectionAdapter.toJson(writer, value_.bookingGroupsSections)
      writer.name("success")
      nullableBooleanAdapter.toJson(writer, value_.success)
      writer.endObject()
   }
}
