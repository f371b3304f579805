/*
 * Reads and writes KusKnowledgeBaseConfig as a JSON object with the keys domain and subdomain.
 * fromJson accepts keys in any order and skips unknown ones; domain may be absent or null, but
 * subdomain must be present and non-null. Both failures throw Moshi data exceptions that name the
 * property and the reader's path. toJson writes both names in a fixed order and rejects a null
 * value.
 */
package com.dranebex.core.models.kb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [KusKnowledgeBaseConfig].
 */
internal class KusKnowledgeBaseConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<KusKnowledgeBaseConfig>() {
    /**
     * Index 0 is domain and 1 is subdomain, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("domain", "subdomain")

    private val domainAdapter: JsonAdapter<KusExternalDomain?> =
        moshi.adapter(KusExternalDomain::class.java, emptySet(), "domain")
    private val subdomainAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "subdomain")

    override fun fromJson(reader: JsonReader): KusKnowledgeBaseConfig {
        var domain: KusExternalDomain? = null
        var subdomain: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> domain = domainAdapter.fromJson(reader)
                1 -> {
                    subdomain = subdomainAdapter.fromJson(reader)
                    // Only an explicit JSON null is caught here; a missing key is caught when the
                    // object is built.
                    if (subdomain == null) {
                        throw Util.unexpectedNull("subdomain", "subdomain", reader)
                    }
                }

                -1 -> {
                    // Unknown keys are consumed with their values so parsing continues at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // By now the whole object has been read, so a missing subdomain is reported only after
        // endObject.
        return KusKnowledgeBaseConfig(
            domain = domain,
            subdomain = subdomain ?: throw Util.missingProperty("subdomain", "subdomain", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: KusKnowledgeBaseConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("domain")
        domainAdapter.toJson(writer, value.domain)
        writer.name("subdomain")
        subdomainAdapter.toJson(writer, value.subdomain)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(KusKnowledgeBaseConfig)"
    }
}
