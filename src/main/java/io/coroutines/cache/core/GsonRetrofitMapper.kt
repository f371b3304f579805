/*
 * Gson-backed JsonMapper for Retrofit responses: it serializes only the body, parses JSON back
 * into a successful Response, and counts a result as valid only when it is a successful Response.
 */
package io.coroutines.cache.core

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.Response
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class GsonRetrofitMapper : JsonMapper {

    override fun toJson(src: Any): String {
        var json = ""
        (src as Response<*>).body()?.let {
            Gson().toJson(it, it.javaClass)?.let {  json = it }
        }
        return json
    }

    @Throws(JsonSyntaxException::class)
    override fun <T : Any?> fromJson(json: String, typeOfT: Type): T {
        // For example, a typeOfT of Response<User> parses the body as User.
        val body = Gson().fromJson<Any>(json.reader(), (typeOfT as ParameterizedType).actualTypeArguments.get(0)) as Any?
        return Response.success(body) as T
    }

    override fun <T : Any?> assertValidJson(result: T): Boolean {
        return result is Response<*> && result.isSuccessful()
    }
}
