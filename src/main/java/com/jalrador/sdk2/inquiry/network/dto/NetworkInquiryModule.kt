/*
 * Gathers the Moshi adapter factories for next steps, UI component configs, local images and
 * government IDs into one set, each built by its type's createAdapter, for registering on a Moshi
 * instance.
 */
package com.jalrador.sdk2.inquiry.network.dto

import com.squareup.moshi.JsonAdapter
import com.jalrador.sdk2.inquiry.network.dto.government_id.NetworkGovernmentId
import com.jalrador.sdk2.inquiry.network.dto.ui.components.LocalImage
import com.jalrador.sdk2.inquiry.network.dto.ui.components.UiComponentConfig

class NetworkInquiryModule {

    companion object {
        @JvmStatic
        fun provideMoshiJsonAdapterFactory(): Set<JsonAdapter.Factory> {
            return setOf(
                NextStep.createAdapter(),
                UiComponentConfig.createAdapter(),
                LocalImage.createAdapter(),
                NetworkGovernmentId.createAdapter()
            )
        }
    }
}
