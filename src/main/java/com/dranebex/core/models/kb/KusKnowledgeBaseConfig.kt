/*
 * Pairs a nullable domain with a required subdomain; Moshi generates its adapter.
 */
package com.dranebex.core.models.kb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class KusKnowledgeBaseConfig(
    val domain: KusExternalDomain?, val subdomain: String,
)
