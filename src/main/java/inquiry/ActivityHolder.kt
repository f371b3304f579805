/*
 * Carries an InquiryActivity so it can be passed around as one object.
 */
package inquiry

import com.jalrador.sdk2.inquiry.internal.InquiryActivity

class ActivityHolder(val inquiryActivity: InquiryActivity)
