/*
 * Wraps the upload response's document file data under a required "data" field.
 */
package com.jalrador.sdk2.inquiry.document.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class DocumentFileUploadResponse(
  val data: DocumentFileData
)
