/*
 * Builds the SDK's JSON and HTTP setup: one Moshi that knows the server's polymorphic types, and a
 * Retrofit over it whose base URL comes from the environment or the override property. Retrofit's
 * converter uses this same Moshi, so every response and request body goes through the adapters
 * registered below.
 */
package com.jalrador.sdk2.inquiry.network

import com.jalrador.sdk2.inquiry.Environment
import com.jalrador.sdk2.inquiry.internal.network.NextStep
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo
import com.jalrador.sdk2.inquiry.internal.InquiryField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The SDK's client for the verification server of [environment]. The JVM system property
 * `inquiry.api.url`, where set, replaces the environment's base URL.
 */
class NetworkModule(private val environment: Environment) {

    /**
     * Moshi asks its factories in the order they are added, so these "type"-keyed factories decide
     * their classes before the reflective KotlinJsonAdapterFactory is tried. An unknown next step
     * becomes NextStep.Unknown, and both "float" and "number" read as FloatField.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(NextStep::class.java, "type")
                .withSubtype(NextStep.GovernmentId::class.java, "government_id")
                .withSubtype(NextStep.Selfie::class.java, "selfie")
                .withSubtype(NextStep.Complete::class.java, "complete")
                .withDefaultValue(NextStep.Unknown())
        )
        .add(
            PolymorphicJsonAdapterFactory.of(InquiryField::class.java, "type")
                .withFallbackJsonAdapter(InquiryField.UnknownFieldAdapter as JsonAdapter<Any>)
                .withSubtype(InquiryField.StringField::class.java, "string")
                .withSubtype(InquiryField.IntegerField::class.java, "integer")
                .withSubtype(InquiryField.BooleanField::class.java, "boolean")
                .withSubtype(InquiryField.FloatField::class.java, "float")
                .withSubtype(InquiryField.FloatField::class.java, "number")
                .withSubtype(InquiryField.DateField::class.java, "date")
                .withSubtype(InquiryField.DatetimeField::class.java, "datetime")
        )
        .add(ErrorResponse.createAdapter())
        .add(GenericFileUploadErrorResponse.createAdapter())
        .add(InternalErrorInfo.createAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Built on first use, so the inquiry.api.url property is read at that moment; setting it later
     * has no effect on this instance. getValue throws for an environment missing from baseUrls.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("inquiry.api.url") ?: baseUrls.getValue(environment))
            .client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    private companion object {
        val baseUrls = mapOf(
            Environment.PRODUCTION to "https://inquiry.example/",
            Environment.SANDBOX to "https://sandbox.inquiry.example/",
        )
    }
}
