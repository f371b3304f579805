/*
 * Converts JSON objects to Payment values and back with Moshi, using snake_case keys. fromJson
 * reads the object once, matches each key by its index in options, and keeps values in local
 * nullable variables. It builds Payment only after the whole object is read, and it rejects any
 * required property that never appeared. toJson writes every property under the same keys in the
 * same fixed order, so its output reads back through fromJson. The five delegate adapters are
 * fetched once from Moshi in the constructor and shared by every property of the matching type.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<Payment>() {
  /**
   * Keys are matched by position: selectName returns the index of the matching key, so index 0 is
   * capture and index 25 is void. The when branches in fromJson depend on exactly this order, so
   * inserting or moving a key without renumbering the branches sends values to the wrong property.
   */
  private val options: Options = Options.of("capture", "created_at", "description",
      "dispute_amount", "failed", "failed_at", "failure_reason", "id", "last_payment", "paid",
      "paid_period_end_date", "paid_period_start_date", "payment_date", "price", "processing_fee",
      "refund_amount", "refund_date", "refunded", "reservation_id", "service_fee",
      "stripe_charge_id", "stripe_refund_id", "total", "updated_at", "user_id", "void")

  /**
   * Looked up with the boxed Boolean type so that a JSON null can come back as null; capture is
   * the only property read through it.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "capture")

  /**
   * Serves every required String property (created_at, price, total and the rest), although it is
   * labelled createdAt. A null it returns is turned into an error by the caller in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Primitive Boolean lookup for the required flags failed, last_payment, paid, refunded and void;
   * fromJson rejects any null result with unexpectedNull.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "failed")

  /**
   * Shared by the three required integer keys id, reservation_id and user_id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * A required key that is present with a null value fails at once with unexpectedNull. A required
   * key that never appears fails only after endObject, with missingProperty. For example,
   * {"created_at": null} fails inside the loop, while an object with no created_at key fails at
   * construction. Nullable properties just stay null in either case.
   */
  public override fun fromJson(reader: JsonReader): Payment {
    // Each local starts as null, which also marks a key not yet seen; a repeated key overwrites
    // the earlier value, so the last occurrence wins.
    var capture: Boolean? = null
    var createdAt: String? = null
    var description: String? = null
    var disputeAmount: String? = null
    var failed: Boolean? = null
    var failedAt: String? = null
    var failureReason: String? = null
    var id: Int? = null
    var lastPayment: Boolean? = null
    var paid: Boolean? = null
    var paidPeriodEndDate: String? = null
    var paidPeriodStartDate: String? = null
    var paymentDate: String? = null
    var price: String? = null
    var processingFee: String? = null
    var refundAmount: String? = null
    var refundDate: String? = null
    var refunded: Boolean? = null
    var reservationId: Int? = null
    var serviceFee: String? = null
    var stripeChargeId: String? = null
    var stripeRefundId: String? = null
    var total: String? = null
    var updatedAt: String? = null
    var userId: Int? = null
    var void: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers are positions in options; -1 means the key is not in that table.
      when (reader.selectName(options)) {
        0 -> capture = nullableBooleanAdapter.fromJson(reader)
        // The throw turns a JSON null into an error that names both the Kotlin property and the
        // JSON key, here createdAt and created_at.
        1 -> createdAt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("createdAt",
            "created_at", reader)
        // Optional keys accept null and store it as is, with no error path.
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> disputeAmount = nullableStringAdapter.fromJson(reader)
        4 -> failed = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("failed", "failed",
            reader)
        5 -> failedAt = nullableStringAdapter.fromJson(reader)
        6 -> failureReason = nullableStringAdapter.fromJson(reader)
        7 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        8 -> lastPayment = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("lastPayment",
            "last_payment", reader)
        9 -> paid = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("paid", "paid", reader)
        10 -> paidPeriodEndDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "paidPeriodEndDate", "paid_period_end_date", reader)
        11 -> paidPeriodStartDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "paidPeriodStartDate", "paid_period_start_date", reader)
        12 -> paymentDate = nullableStringAdapter.fromJson(reader)
        // price, processing_fee, service_fee and total are kept as text, so this adapter does no
        // numeric parsing, rounding or format checks.
        13 -> price = stringAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price",
            reader)
        14 -> processingFee = stringAdapter.fromJson(reader) ?: throw unexpectedNull("processingFee",
            "processing_fee", reader)
        15 -> refundAmount = nullableStringAdapter.fromJson(reader)
        16 -> refundDate = nullableStringAdapter.fromJson(reader)
        17 -> refunded = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("refunded",
            "refunded", reader)
        18 -> reservationId = intAdapter.fromJson(reader) ?: throw unexpectedNull("reservationId",
            "reservation_id", reader)
        19 -> serviceFee = stringAdapter.fromJson(reader) ?: throw unexpectedNull("serviceFee",
            "service_fee", reader)
        20 -> stripeChargeId = nullableStringAdapter.fromJson(reader)
        21 -> stripeRefundId = nullableStringAdapter.fromJson(reader)
        22 -> total = stringAdapter.fromJson(reader) ?: throw unexpectedNull("total", "total",
            reader)
        23 -> updatedAt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("updatedAt",
            "updated_at", reader)
        24 -> userId = intAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "user_id",
            reader)
        25 -> void = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("void", "void", reader)
        -1 -> {
          // An unknown entry is consumed name first, then value, so the loop moves on to the next
          // pair instead of stopping on the unmatched entry.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Closes the object before construction so the reader is left just past it for whatever the
    // caller reads next.
    reader.endObject()
    // Required arguments are checked in parameter order, so when several keys are absent only the
    // first is reported; with both created_at and id missing, the error names createdAt.
    return Payment(
        capture = capture,
        createdAt = createdAt ?: throw missingProperty("createdAt", "created_at", reader),
        description = description,
        disputeAmount = disputeAmount,
        failed = failed ?: throw missingProperty("failed", "failed", reader),
        failedAt = failedAt,
        failureReason = failureReason,
        id = id ?: throw missingProperty("id", "id", reader),
        lastPayment = lastPayment ?: throw missingProperty("lastPayment", "last_payment", reader),
        paid = paid ?: throw missingProperty("paid", "paid", reader),
        paidPeriodEndDate = paidPeriodEndDate ?: throw missingProperty("paidPeriodEndDate",
            "paid_period_end_date", reader),
        paidPeriodStartDate = paidPeriodStartDate ?: throw missingProperty("paidPeriodStartDate",
            "paid_period_start_date", reader),
        paymentDate = paymentDate,
        price = price ?: throw missingProperty("price", "price", reader),
        processingFee = processingFee ?: throw missingProperty("processingFee", "processing_fee",
            reader),
        refundAmount = refundAmount,
        refundDate = refundDate,
        refunded = refunded ?: throw missingProperty("refunded", "refunded", reader),
        reservationId = reservationId ?: throw missingProperty("reservationId", "reservation_id",
            reader),
        serviceFee = serviceFee ?: throw missingProperty("serviceFee", "service_fee", reader),
        stripeChargeId = stripeChargeId,
        stripeRefundId = stripeRefundId,
        total = total ?: throw missingProperty("total", "total", reader),
        updatedAt = updatedAt ?: throw missingProperty("updatedAt", "updated_at", reader),
        userId = userId ?: throw missingProperty("userId", "user_id", reader),
        void = void ?: throw missingProperty("void", "void", reader)
    )
  }

  /**
   * Writes all 26 keys in options order. A null nullable property goes to the writer as null, and
   * whether its key then appears depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: Payment?) {
    // A null Payment is rejected here rather than written as JSON null; wrapping this adapter with
    // nullSafe() is how a caller allows it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("capture")
    nullableBooleanAdapter.toJson(writer, value.capture)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("dispute_amount")
    nullableStringAdapter.toJson(writer, value.disputeAmount)
    writer.name("failed")
    booleanAdapter.toJson(writer, value.failed)
    writer.name("failed_at")
    nullableStringAdapter.toJson(writer, value.failedAt)
    writer.name("failure_reason")
    nullableStringAdapter.toJson(writer, value.failureReason)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("last_payment")
    booleanAdapter.toJson(writer, value.lastPayment)
    writer.name("paid")
    booleanAdapter.toJson(writer, value.paid)
    writer.name("paid_period_end_date")
    stringAdapter.toJson(writer, value.paidPeriodEndDate)
    writer.name("paid_period_start_date")
    stringAdapter.toJson(writer, value.paidPeriodStartDate)
    writer.name("payment_date")
    nullableStringAdapter.toJson(writer, value.paymentDate)
    writer.name("price")
    stringAdapter.toJson(writer, value.price)
    writer.name("processing_fee")
    stringAdapter.toJson(writer, value.processingFee)
    writer.name("refund_amount")
    nullableStringAdapter.toJson(writer, value.refundAmount)
    writer.name("refund_date")
    nullableStringAdapter.toJson(writer, value.refundDate)
    writer.name("refunded")
    booleanAdapter.toJson(writer, value.refunded)
    writer.name("reservation_id")
    intAdapter.toJson(writer, value.reservationId)
    writer.name("service_fee")
    stringAdapter.toJson(writer, value.serviceFee)
    writer.name("stripe_charge_id")
    nullableStringAdapter.toJson(writer, value.stripeChargeId)
    writer.name("stripe_refund_id")
    nullableStringAdapter.toJson(writer, value.stripeRefundId)
    writer.name("total")
    stringAdapter.toJson(writer, value.total)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value.updatedAt)
    writer.name("user_id")
    intAdapter.toJson(writer, value.userId)
    writer.name("void")
    booleanAdapter.toJson(writer, value.void)
    writer.endObject()
  }

  /**
   * 29 is the builder's capacity hint and equals the length of the resulting text: 21 + 7 + 1
   * characters.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Payment").append(')') }
}
