/*
 * Exposes an InquiryState's field map as a no-argument function that re-reads state.fields.fields
 * on every call.
 */
package inquiry

import com.jalrador.sdk2.inquiry.internal.InquiryField
import com.jalrador.sdk2.inquiry.internal.InquiryState

class FieldsLambda(private val state: InquiryState) : () -> Map<String, InquiryField> {
    override fun invoke(): Map<String, InquiryField> {
        return state.fields.fields
    }
}
