/*
 * A Moshi @FromJson adapter that reads the whole JSON value as a tree and parses it as the base
 * model. It then converts the data attributes into KusSettingsVersion only when the data type is
 * SETTINGS_VERSION.
 */
package com.dranebex.core.adapters.moshi

import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.KusSettingsVersion
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import logging.KusLogger
import reporting.ErrorReporter
import types.KusDocumentType

internal class KusSettingsVersionJsonAdapter {
    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        kusSettingsVersionAdapter: JsonAdapter<KusSettingsVersion>,
        kusObjectBaseModelAdapter: JsonAdapter<KusObjectBaseModel>
    ): KusSettingsVersion? {
        val objectModel = kusObjectBaseModelAdapter.fromJsonValue(
            jsonReader.readJsonValue()
        )
        val model = objectModel?.data

        // A null base model or data block reaches this branch with type null. That case and any
        // other type are logged and reported, and the adapter returns null instead of throwing.
        if (model?.type != KusDocumentType.SETTINGS_VERSION) {
            val errorMsg = "Expected Document type is: SETTINGS_VERSION. Returned Document type is: ${model?.type}"
            KusLogger.logError(KusSettingsVersionJsonAdapter::class.toString(), errorMsg)
            ErrorReporter.report("Error in conversion of Model object. $errorMsg")
            return null
        }

        return kusSettingsVersionAdapter.fromJsonValue(model?.attributes)
    }
}
