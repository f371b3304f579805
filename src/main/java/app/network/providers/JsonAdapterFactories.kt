/*
 * Assembles the Moshi adapter factories that decode JSON for next steps, UI components and inquiry
 * fields. Three PolymorphicJsonAdapterFactory instances each read a "type" key and choose a
 * concrete subclass by its label. DefaultJsonAdapterFactory and GovernmentIdJsonAdapterFactory are
 * added to the same set as they are. get() builds the set, passes it to j2_2.d and returns that
 * same set, while InstanceHolder keeps one shared JsonAdapterFactories object.
 */
package app.network.providers

import adapters.DefaultJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.jalrador.sdk2.inquiry.internal.InquiryField
import com.jalrador.sdk2.inquiry.internal.network.NextStep
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import governmentid.GovernmentIdJsonAdapterFactory
import r20.d_2
import app.ui.widgets.j2_2

class JsonAdapterFactories : d_2<Set<JsonAdapter.Factory>> {

  /**
   * Every call creates new factory objects and a new set, so even the shared instance hands out a
   * distinct set per get(). setOf keeps insertion order, so the set iterates in the order written
   * here.
   */
  override fun get(): Set<JsonAdapter.Factory> {
    // Each polymorphic factory handles only requests for exactly its base type, so a request for a
    // concrete subtype such as NextStep.Ui goes to other factories. For NextStep and UiComponent,
    // an unknown label such as "type": "video" decodes to the withDefaultValue value instead of
    // failing. InquiryField instead passes unknown labels to UnknownFieldAdapter. An object with
    // no "type" key still throws. Labels must be unique, but a subtype may repeat: "float" and
    // "number" both decode to FloatField.
    val factories = setOf<JsonAdapter.Factory>(
      PolymorphicJsonAdapterFactory.of(
        NextStep::class.java,
        "type"
      )
        .withDefaultValue(NextStep.a_2.c)
        .withSubtype(NextStep.Ui::class.java, "ui")
        .withSubtype(NextStep.GovernmentId::class.java, "government_id")
        .withSubtype(NextStep.Selfie::class.java, "selfie")
        .withSubtype(NextStep.Document::class.java, "document")
        .withSubtype(NextStep.Complete::class.java, "complete"),
      PolymorphicJsonAdapterFactory.of(
        UiComponent::class.java,
        "type"
      )
        .withDefaultValue(UiComponent.a_2.c)
        .withSubtype(UiComponent.Text::class.java, "text")
        .withSubtype(UiComponent.Title::class.java, "title")
        .withSubtype(UiComponent.PrivacyPolicy::class.java, "privacy_policy")
        .withSubtype(UiComponent.LocalImage::class.java, "image_local")
        .withSubtype(UiComponent.RemoteImage::class.java, "image_remote")
        .withSubtype(UiComponent.CompleteButton::class.java, "button_complete")
        .withSubtype(UiComponent.SubmitButton::class.java, "button_submit")
        .withSubtype(UiComponent.ActionButton::class.java, "button_action")
        .withSubtype(UiComponent.CancelButton::class.java, "button_cancel")
        .withSubtype(UiComponent.CombinedStepButton::class.java, "combined_step/button")
        .withSubtype(UiComponent.Footer::class.java, "footer")
        .withSubtype(UiComponent.Branding::class.java, "persona_branding")
        .withSubtype(UiComponent.InputText::class.java, "input_text")
        .withSubtype(UiComponent.InputDate::class.java, "input_date")
        .withSubtype(UiComponent.InputSelect::class.java, "input_select")
        .withSubtype(UiComponent.InputMultiSelect::class.java, "input_multi_select")
        .withSubtype(UiComponent.Spacer::class.java, "spacer")
        .withSubtype(UiComponent.InputMaskedText::class.java, "input_masked_text")
        .withSubtype(UiComponent.HorizontalStack::class.java, "horizontal_stack")
        .withSubtype(UiComponent.InputAddress::class.java, "input_address")
        .withSubtype(UiComponent.InputPhoneNumber::class.java, "input_phone_number")
        .withSubtype(UiComponent.InputConfirmationCode::class.java, "input_confirmation_code")
        .withSubtype(UiComponent.ClickableStack::class.java, "clickable_stack")
        .withSubtype(UiComponent.InputCheckbox::class.java, "input_checkbox")
        .withSubtype(UiComponent.InputNumber::class.java, "input_number")
        .withSubtype(UiComponent.QRCode::class.java, "qr_code")
        .withSubtype(UiComponent.CombinedStepImagePreview::class.java, "combined_step/image_preview")
        .withSubtype(UiComponent.ESignature::class.java, "input_e_signature")
        .withSubtype(UiComponent.InputRadioGroup::class.java, "input_radio_group"),
      DefaultJsonAdapterFactory(),
      PolymorphicJsonAdapterFactory.of(
        InquiryField::class.java,
        "type"
      )
        .withFallbackJsonAdapter(InquiryField.UnknownFieldAdapter as JsonAdapter<Any>)
        .withSubtype(InquiryField.StringField::class.java, "string")
        .withSubtype(InquiryField.IntegerField::class.java, "integer")
        .withSubtype(InquiryField.BooleanField::class.java, "boolean")
        .withSubtype(InquiryField.FloatField::class.java, "float")
        .withSubtype(InquiryField.FloatField::class.java, "number")
        .withSubtype(InquiryField.DateField::class.java, "date")
        .withSubtype(InquiryField.DatetimeField::class.java, "datetime"),
      GovernmentIdJsonAdapterFactory()
    )
    j2_2.d(factories)
    return factories
  }

  /**
   * Kotlin creates this object on first access, giving a single shared JsonAdapterFactories.
   */
  object InstanceHolder {
    val instance: JsonAdapterFactories = JsonAdapterFactories()
  }
}
