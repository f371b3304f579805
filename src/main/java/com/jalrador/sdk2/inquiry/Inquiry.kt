package com.jalrador.sdk2.inquiry

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.StyleRes
import com.jalrador.sdk.inquiry.internal.InquiryIntentKeys
import com.jalrador.sdk.inquiry.internal.InquiryIntentKeys.Status

/**
 * One inquiry to run: what the SDK's inquiry activity is started with.
 */
class Inquiry private constructor(
    private val templateId: String,
    private val referenceId: String?,
    private val environment: Environment,
    private val fields: Fields,
    @StyleRes private val theme: Int,
) {
    /** The start intent for the SDK's inquiry activity, with the keys that activity reads. */
    fun intent(context: Context): Intent =
        Intent().setClassName(context, INQUIRY_ACTIVITY)
            .putExtra(InquiryIntentKeys.TEMPLATE_ID, templateId)
            .putExtra(InquiryIntentKeys.REFERENCE_ID, referenceId)
            .putExtra(InquiryIntentKeys.ENVIRONMENT, environment.name)
            .putExtra(InquiryIntentKeys.FIELDS_MAP, HashMap(fields.values))
            .putExtra(InquiryIntentKeys.THEME, theme)

    class TemplateBuilder internal constructor(private val templateId: String) {
        private var referenceId: String? = null
        private var environment = Environment.PRODUCTION
        private var fields = Fields.Builder().build()
        private var theme = 0

        fun referenceId(referenceId: String) = apply { this.referenceId = referenceId }
        fun environment(environment: Environment) = apply { this.environment = environment }
        fun fields(fields: Fields) = apply { this.fields = fields }
        fun theme(@StyleRes theme: Int) = apply { this.theme = theme }
        fun build() = Inquiry(templateId, referenceId, environment, fields, theme)
    }

    /** Starts the inquiry activity and reads its result; createIntent gets the context it needs. */
    class Contract(@Suppress("UNUSED_PARAMETER") context: Context? = null) :
        ActivityResultContract<Inquiry, InquiryResponse>() {
        override fun createIntent(context: Context, input: Inquiry): Intent = input.intent(context)
        override fun parseResult(resultCode: Int, intent: Intent?): InquiryResponse = onActivityResult(intent)
    }

    companion object {
        private const val INQUIRY_ACTIVITY = "com.jalrador.sdk2.inquiry.internal.InquiryActivity"

        fun fromTemplate(templateId: String) = TemplateBuilder(templateId)

        /**
         * Success and failure both finish the inquiry (status "completed" / "failed"); no result
         * means the user left it; the other statuses are errors named by their status.
         */
        @JvmStatic
        fun onActivityResult(intent: Intent?): InquiryResponse {
            val inquiryId = intent?.getStringExtra(InquiryIntentKeys.INQUIRY_ID)
            return when (val status = intent?.getSerializableExtra(InquiryIntentKeys.PERSONA_ACTIVITY_RESULT) as? Status) {
                Status.INQUIRY_SUCCESS -> InquiryResponse.Complete(inquiryId.orEmpty(), "completed")
                Status.INQUIRY_FAILED -> InquiryResponse.Complete(inquiryId.orEmpty(), "failed")
                null, Status.INQUIRY_CANCELED -> InquiryResponse.Cancel(inquiryId)
                else -> InquiryResponse.Error(status.name)
            }
        }
    }
}
