/*
 * Builds an identity-verification inquiry from a template id stored in resources and hands it to
 * the caller's ActivityResultLauncher, so the outcome comes back through that launcher's callback.
 * The session supplies the reference id, and the app environment picks production or sandbox. The
 * caller's names and phone, plus fixed platform and version fields, prefill the form.
 */
package app.links

import android.content.res.Resources
import app.models.ListingFormState
import app.review.UserPreferences
import com.gardarel.js.R
import com.jalrador.sdk2.inquiry.Environment
import com.jalrador.sdk2.inquiry.Fields
import com.jalrador.sdk2.inquiry.Inquiry
import androidx.activity.result.ActivityResultLauncher
import environment.AppEnvironment

class PersonaInquiryLauncher(
  private val resources: Resources,
  private val session: UserPreferences,
  private val appInfo: ListingFormState,
  private val config: AppEnvironment,
) {
  /**
   * Lazy, so the string resource is read on the first launchInquiry call and reused afterwards.
   */
  private val templateId by lazy {
    resources.getString(R.string.persona_dynamic_flow_2fa_template_id)
  }

  fun launchInquiry(
    inquiryResultLauncher: ActivityResultLauncher<Inquiry>,
    firstName: String,
    lastName: String,
    phoneNumber: String?,
  ) {
    // A logged-out session sends an empty reference id, and a null phone number is sent as an
    // empty string rather than left out.
    Inquiry
      .fromTemplate(templateId = templateId)
      .theme(R.style.PersonaDelightTheme)
      .referenceId(referenceId = if (session.isLoggedIn()) session.getUserId().toString() else "")
      .environment(
        when (config) {
          // Only the release environment uses Persona's production environment. Every other config
          // uses the sandbox.
          AppEnvironment.ReleaseAppEnvironment -> Environment.PRODUCTION
          else -> Environment.SANDBOX
        }
      )
      .fields(
        Fields
          .Builder()
          .field(key = "nameFirst", value = firstName)
          .field(key = "nameLast", value = lastName)
          .field(key = "phoneNumber", value = phoneNumber ?: "")
          .field("platform", "android")
          .field("webhook_version", 2)
          .field("app_version", appInfo.name)
          .build()
      )
      .build()
      .let(inquiryResultLauncher::launch)
  }
}
