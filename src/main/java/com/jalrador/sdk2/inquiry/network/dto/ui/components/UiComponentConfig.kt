/*
 * Declares the common shape of all UI component configs and builds the Moshi factory that picks
 * the concrete class from each JSON object's "type" field. Each subtype exposes a name and
 * optional attributes, and it is Parcelable. Unrecognised type labels decode to the
 * UnknownComponentConfig singleton rather than failing.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes

/**
 * Sealed, so every implementation sits in this package's module, and a when over it can be
 * exhaustive.
 */
public sealed interface UiComponentConfig : Parcelable {

    public val name: String

    /**
     * Nullable, so both a component without attributes and UnknownComponentConfig fit this
     * interface.
     */
    public val attributes: UiComponentAttributes?

    public companion object {
        // The returned factory has an effect only when it is added to a Moshi builder. For each
        // listed class, it uses the adapter that the Moshi instance supplies for that class to
        // read the fields.
        public fun createAdapter(): JsonAdapter.Factory {
            // Each label must equal the "type" string in the JSON; for example, "title" selects
            // Title. A label missing from this list returns UnknownComponentConfig through
            // withDefaultValue. A new component needs its own withSubtype line.
            return PolymorphicJsonAdapterFactory.of(UiComponentConfig::class.java, "type")
                .withSubtype(Text::class.java, "text")
                .withSubtype(Title::class.java, "title")
                .withSubtype(PrivacyPolicy::class.java, "privacy_policy")
                .withSubtype(LocalImage::class.java, "image_local")
                .withSubtype(RemoteImage::class.java, "image_remote")
                .withSubtype(CompleteButton::class.java, "button_complete")
                .withSubtype(SubmitButton::class.java, "button_submit")
                .withSubtype(ActionButton::class.java, "button_action")
                .withSubtype(CancelButton::class.java, "button_cancel")
                .withSubtype(CombinedStepButton::class.java, "combined_step/button")
                .withSubtype(Footer::class.java, "footer")
                .withSubtype(Branding::class.java, "persona_branding")
                .withSubtype(InputText::class.java, "input_text")
                .withSubtype(InputTextArea::class.java, "input_text_area")
                .withSubtype(InputDate::class.java, "input_date")
                .withSubtype(InputSelect::class.java, "input_select")
                .withSubtype(InputMultiSelect::class.java, "input_multi_select")
                .withSubtype(Spacer::class.java, "spacer")
                .withSubtype(InputMaskedText::class.java, "input_masked_text")
                .withSubtype(HorizontalStack::class.java, "horizontal_stack")
                .withSubtype(InputAddress::class.java, "input_address")
                .withSubtype(InputInternationalDb::class.java, "input_international_db")
                .withSubtype(InputPhoneNumber::class.java, "input_phone_number")
                .withSubtype(InputConfirmationCode::class.java, "input_confirmation_code")
                .withSubtype(ClickableStack::class.java, "clickable_stack")
                .withSubtype(InputCheckbox::class.java, "input_checkbox")
                .withSubtype(InputCheckboxGroup::class.java, "input_checkbox_group")
                .withSubtype(InputNumber::class.java, "input_number")
                .withSubtype(InputCurrency::class.java, "input_currency")
                .withSubtype(QRCode::class.java, "qr_code")
                .withSubtype(CombinedStepImagePreview::class.java, "combined_step/image_preview")
                .withSubtype(ESignature::class.java, "input_e_signature")
                .withSubtype(GovernmentIdNfcScan::class.java, "government_id_nfc_scan")
                .withSubtype(InputRadioGroup::class.java, "input_radio_group")
                .withSubtype(CreatePersonaSheet::class.java, "button_create_persona")
                .withSubtype(VerifyPersonaButton::class.java, "button_verify_with_persona")
                .withDefaultValue(UnknownComponentConfig)
        }
    }
}
