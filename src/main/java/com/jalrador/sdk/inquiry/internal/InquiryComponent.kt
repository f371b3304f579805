/*
 * Declares the Dagger component that builds the inquiry object graph from the listed modules. It
 * exposes the workflow and the view registry as its only entry points.
 */
package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.ui.ViewRegistry
import com.jalrador.sdk.inquiry.database.DatabaseModule
import com.jalrador.sdk.inquiry.document.DocumentModule
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdModule
import com.jalrador.sdk.inquiry.internal.network.InquiryModule
import com.jalrador.sdk.inquiry.network.NetworkModule
import com.jalrador.sdk.inquiry.phone.PhoneModule
import com.jalrador.sdk.inquiry.selfie.SelfieModule
import com.jalrador.sdk.inquiry.ui.UiModule

import dagger.Component

import javax.inject.Singleton

/**
 * Dagger generates the implementation from these modules, so every dependency the two accessors
 * need must be provided by one of them.
 */
@Component(
    modules = [
        NetworkModule::class,
        InquiryModule::class,
        InquiryActivityModule::class,
        PhoneModule::class,
        GovernmentIdModule::class,
        SelfieModule::class,
        DocumentModule::class,
        DatabaseModule::class,
        UiModule::class,
    ]
)
/**
 * Singleton-scoped bindings in these modules are created once per component instance.
 */
@Singleton
internal interface InquiryComponent {
    fun workflow(): InquiryWorkflow
    fun viewRegistry(): ViewRegistry
}
