package com.jalrador.sdk2.inquiry.network.core

import com.jalrador.sdk2.inquiry.network.ErrorResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import retrofit2.Response

private val errorResponseAdapter by lazy {
    Moshi.Builder().add(ErrorResponse.createAdapter()).add(KotlinJsonAdapterFactory()).build()
        .adapter(ErrorResponse::class.java)
}

/** A refused call as the SDK reports it: its status, and the title of the server's first error. */
fun Response<*>.toErrorInfo(): InternalErrorInfo.NetworkErrorInfo {
    val title = try {
        errorBody()?.string()?.let { errorResponseAdapter.fromJson(it) }?.errors?.firstOrNull()?.title
    } catch (e: IOException) {
        null
    } catch (e: JsonDataException) {
        null
    }
    return InternalErrorInfo.NetworkErrorInfo(code(), title)
}
