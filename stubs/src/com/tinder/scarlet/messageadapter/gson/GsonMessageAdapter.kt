// Stand-in for Scarlet's message-adapter-gson module (not served): frames to and from objects with Gson.
package com.tinder.scarlet.messageadapter.gson

import com.google.gson.Gson
import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter
import java.lang.reflect.Type

class GsonMessageAdapter<T>(private val gson: Gson, private val type: Type) : MessageAdapter<T> {

    override fun fromMessage(message: Message): T = when (message) {
        is Message.Text -> gson.fromJson(message.value, type)
        is Message.Bytes -> gson.fromJson(String(message.value, Charsets.UTF_8), type)
        else -> throw IllegalArgumentException("Unknown message: $message")
    }

    override fun toMessage(data: T): Message = Message.Text(gson.toJson(data, type))

    class Factory(private val gson: Gson = Gson()) : MessageAdapter.Factory {
        override fun create(type: Type, annotations: Array<Annotation>): MessageAdapter<*> =
            GsonMessageAdapter<Any>(gson, type)
    }
}
