/*
 * A Moshi @FromJson adapter that first snapshots the raw JSON text, then parses the base model and
 * checks its data type. After that it converts the attributes into KusSessionStats and copies the
 * data block's id and the raw text onto the result.
 */
package com.dranebex.core.adapters.moshi.chat

import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.chat.KusSessionStats
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import logging.KusLogger
import reporting.ErrorReporter
import types.KusDocumentType

/**
 * A Moshi adapter that supports converting a JSON:API wrapped [KusSessionStats] and extracts out the
 * id of the model from the data block.
 */
class KusSessionStatsJsonAdapter {
    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        kusObjectBaseModelAdapter: JsonAdapter<KusObjectBaseModel>,
        kusSessionStatsAdapter: JsonAdapter<KusSessionStats>,
        jsonObjectAdapter: JsonAdapter<Any>
    ) : KusSessionStats? {
        // peekJson reads a copy of the input without consuming it, so the base-model adapter below
        // still sees the full value. The tree is re-serialized with the Any adapter to keep the
        // raw string.
        val rawJsonValue = jsonReader.peekJson().readJsonValue().run { jsonObjectAdapter.toJson(this) }

        val model = kusObjectBaseModelAdapter.fromJson(jsonReader)

        val data = model?.data
        // The explicit null check lets data be used without safe calls afterwards. A null or wrong
        // type returns null after the error is logged and reported.
        if (data == null || data.type != KusDocumentType.SESSION_STATS) {
            val errorMsg = " Expected Document type is: session_stats. Returned Document type is: ${data?.type}"
            KusLogger.logError(KusSessionStatsJsonAdapter::class.toString(), errorMsg)
            ErrorReporter.report("Error in conversion of KusSessionStats object.$errorMsg")
            return null
        }

        // The id and raw text are set only if the attributes convert to a non-null model.
        return kusSessionStatsAdapter.fromJsonValue(data.attributes)?.apply {
            id = data.id
            rawJsonStringData = rawJsonValue
        }
    }
}
