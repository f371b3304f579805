/*
 * Turns an NFC government ID read into validation errors. One action checks the document number
 * and both dates, and collects a required-field message for each missing one. It then stores them
 * as the screen's only error and clears the NFC scan state.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.network.core.dto.UiComponentError
import com.jalrador.sdk2.inquiry.steps.ui.components.GovernmentIdNfcScanComponent
import java.util.Date

internal fun runGovIdNfcWork(
    context: StatefulWorkflow<UiWorkflow.Props, RenderState, UiWorkflow.Output, Any>.RenderContext,
    uiWorkflow: UiWorkflow,
    component: GovernmentIdNfcScanComponent,
    documentNumber: String,
    dateOfBirth: Date?,
    expirationDate: Date?,
    nfcScan: RenderState.ScreenState.NfcScanState,
    renderState: RenderState.ScreenState,
) {
    val actionSink = context.actionSink
    actionSink.send(
        uiWorkflow.action {
            // Show an error if any of the fields could not be read.
            val fieldErrors = mutableMapOf<String, String>()
            // Uses the component's own required text, falling back to a string resource.
            val requiredMessage =
                component.governmentIdNfcScan.attributes?.requiredText
                    ?: uiWorkflow.resources.getString(
                        2132084624
                    )
            // Blank covers both empty and whitespace-only numbers.
            if (documentNumber.isBlank()) {
                fieldErrors["document_number"] = requiredMessage
            }
            if (dateOfBirth == null) {
                fieldErrors["date_of_birth"] = requiredMessage
            }
            if (expirationDate == null) {
                fieldErrors["expiration_date"] = requiredMessage
            }

            // The error is added even when fieldErrors is empty. For example, a blank number with
            // both dates set yields only a document_number entry.
            state = renderState.copy(
                errors = listOf(
                    UiComponentError.UiGovernmentIdNfcScanComponentError(
                        name = nfcScan.component.name,
                        fieldErrors = fieldErrors
                    )
                ),
                nfcScan = null
            )
        }
    )
}
