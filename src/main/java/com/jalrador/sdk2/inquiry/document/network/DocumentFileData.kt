/*
 * Holds a document's id and optional attributes listing remote files by id and name, each class
 * with a generated Moshi adapter.
 */
package com.jalrador.sdk2.inquiry.document.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class DocumentFileData(
  val id: String,
  val attributes: Attributes?
) {

  @JsonClass(generateAdapter = true)
  class Attributes(
    val files: List<RemoteDocumentFile>
  )

  @JsonClass(generateAdapter = true)
  class RemoteDocumentFile(
    val id: String,
    val name: String
  )
}
