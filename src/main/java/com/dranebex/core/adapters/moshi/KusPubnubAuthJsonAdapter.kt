/*
 * A Moshi @FromJson adapter that parses the JSON value with the base-model adapter, checks the
 * data block's type, and converts only the attributes into KusPubnubAuth through the delegate
 * adapter.
 */
package com.dranebex.core.adapters.moshi

import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.network.api.KusPubnubAuth
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import logging.KusLogger
import reporting.ErrorReporter
import types.KusDocumentType

class KusPubnubAuthJsonAdapter {
    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        kusPubnubAuthAdapter: JsonAdapter<KusPubnubAuth>,
        kusObjectBaseModelAdapter: JsonAdapter<KusObjectBaseModel>
    ): KusPubnubAuth? {
        val objectModel = kusObjectBaseModelAdapter.fromJsonValue(
            jsonReader.readJsonValue()
        )
        val model = objectModel?.data

        // A missing object or data block also fails this check, because a null type never equals
        // PUBNUB_AUTH_V2. The mismatch is logged and reported, and the result is null rather than
        // an exception.
        if (model?.type != KusDocumentType.PUBNUB_AUTH_V2) {
            val errorMsg = "Expected Document type is: PUBNUB_AUTH_V2. Returned Document type is: ${model?.type}"
            KusLogger.logError(KusPubnubAuthJsonAdapter::class.toString(), errorMsg)
            ErrorReporter.report("Error in conversion of Model object. $errorMsg")
            return null
        }

        return kusPubnubAuthAdapter.fromJsonValue(model?.attributes)
    }
}
