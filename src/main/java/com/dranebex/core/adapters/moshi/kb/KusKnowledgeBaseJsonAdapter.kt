/*
 * A Moshi @FromJson adapter that parses the JSON value as the base model and converts its data
 * attributes into KusKnowledgeBaseConfig.
 */
package com.dranebex.core.adapters.moshi.kb

import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.kb.KusKnowledgeBaseConfig
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import types.KusDocumentType

/**
 * A Moshi adapter which can convert a JSON:API of Knowledgebase config [KusKnowledgeBaseConfig].
 */
class KusKnowledgeBaseJsonAdapter {
    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        kusKnowledgeBaseConfigJsonAdapter: JsonAdapter<KusKnowledgeBaseConfig>,
        kusBaseModelAdapter: JsonAdapter<KusObjectBaseModel>
    ): KusKnowledgeBaseConfig? {
        val data = (kusBaseModelAdapter.fromJsonValue(jsonReader.readJsonValue()))?.data
        // Any type other than KNOWLEDGE_BASE, or a missing data block, yields null without logging
        // or reporting.
        return if (data?.type == KusDocumentType.KNOWLEDGE_BASE) {
            kusKnowledgeBaseConfigJsonAdapter.fromJsonValue(data.attributes)
        } else {
            null
        }
    }
}
