/*
 * Reads and writes InboxDataPage as JSON under the "page" and "page_info" keys, and hands the list
 * and pagination values to adapters from the Moshi instance. While reading, a bit mask records
 * which keys were seen. If any key is missing, the object is built through the default-arguments
 * constructor so Kotlin defaults fill the gaps.
 */
package com.gardarel.repositories.network.chat.inbox

import com.gardarel.repositories.network.pagination.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jsonsupport.AdapterUtil

class InboxDataPageJsonAdapter(moshi: Moshi) : JsonAdapter<InboxDataPage>() {
    /**
     * The when branches in fromJson depend on this order: branch 0 handles "page" and branch 1
     * handles "page_info".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "page_info")
    private val listOfConversationItemAdapter = moshi.adapter<List<InboxDataPage.ConversationItem>>(Types.newParameterizedType(List::class.java, InboxDataPage.ConversationItem::class.java), emptySet(), "items")
    private val nullablePageInfoAdapter = moshi.adapter<PageInfo?>(PageInfo::class.java, emptySet(), "pageInfo")
    @Volatile
    private var constructorRef: Constructor<InboxDataPage>? = null
    override fun fromJson(reader: JsonReader): InboxDataPage {
        var items: List<InboxDataPage.ConversationItem>? = null
        var pageInfo: PageInfo? = null
        // Every bit starts set. Clearing bit 0 records that items was read, and clearing bit 1
        // records that pageInfo was read.
        var mask0 = -1
        reader.e()
        while (reader.j()) {
            when (reader.I(options)) {
                -1 -> {
                    reader.M()
                    reader.O()
                }
                0 -> {
                    // A null list is rejected with an error that names both the property and its
                    // JSON key.
                    items = listOfConversationItemAdapter.fromJson(reader) ?:
                            throw AdapterUtil.unexpectedNull("items", "page", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pageInfo = nullablePageInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.i()
        // When both keys were read, mask0 is 0xfffffffc and the primary constructor runs. If only
        // "page" was present, mask0 stays 0xfffffffe, and the still-set bit 1 makes pageInfo take
        // its default of null.
        if(mask0 == 0xfffffffc.toInt()) {
            return InboxDataPage(
                items = items as List<InboxDataPage.ConversationItem>,
                pageInfo = pageInfo
            )
        } else {
            val localConstructor: Constructor<InboxDataPage> = this.constructorRef ?:
                    InboxDataPage::class.java.getDeclaredConstructor(List::class.java, PageInfo::class.java, Int::class.javaPrimitiveType, AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
            return localConstructor.newInstance(
                items,
                pageInfo,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InboxDataPage?) {
        // A null value is refused rather than written; nullable values need the nullSafe()
        // wrapper.
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.o("page")
        listOfConversationItemAdapter.toJson(writer, value.items)
        writer.o("page_info")
        nullablePageInfoAdapter.toJson(writer, value.pageInfo)
        writer.j()
    }

    /**
     * The initial capacity of 35 equals the length of "GeneratedJsonAdapter(InboxDataPage)".
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("InboxDataPage").append(')') }
}
