package com.jalrador.sdk2.inquiry.network.core

import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/** What went wrong in an inquiry, as the SDK reports it to the server and to the app. */
sealed class InternalErrorInfo {
    abstract val message: String?

    /** A call the server refused ([code] its HTTP status) or that could not reach it (no code). */
    @JsonClass(generateAdapter = false)
    class NetworkErrorInfo(val code: Int?, override val message: String?) : InternalErrorInfo()

    /** The app started the inquiry in a way the SDK can't run. */
    open class IntegrationErrorInfo(override val message: String?) : InternalErrorInfo()

    class UnknownErrorInfo(message: String?) : IntegrationErrorInfo(message)

    class InvalidOneTimeLinkCode(val oneTimeLinkCode: String) : IntegrationErrorInfo("Invalid one-time link code.")

    class PermissionErrorInfo(override val message: String?) : InternalErrorInfo()

    class CameraErrorInfo(override val message: String?) : InternalErrorInfo()

    class ConfigurationErrorInfo(override val message: String?) : InternalErrorInfo()

    companion object {
        fun createAdapter(): PolymorphicJsonAdapterFactory<InternalErrorInfo> =
            PolymorphicJsonAdapterFactory.of(InternalErrorInfo::class.java, "type")
                .withSubtype(NetworkErrorInfo::class.java, "network")
                .withSubtype(IntegrationErrorInfo::class.java, "integration")
                .withSubtype(UnknownErrorInfo::class.java, "unknown")
                .withSubtype(InvalidOneTimeLinkCode::class.java, "invalid_one_time_link_code")
                .withSubtype(PermissionErrorInfo::class.java, "permission")
                .withSubtype(CameraErrorInfo::class.java, "camera")
                .withSubtype(ConfigurationErrorInfo::class.java, "configuration")
    }
}
