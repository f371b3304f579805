package app.network.callbacks

import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ResponseCallback(private val continuation: CancellableContinuation<Any>) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Network and conversion failures are rethrown inside the suspended caller.
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Non-2xx responses resume with HttpException, so callers see HTTP errors as thrown
        // exceptions.
        if (response.isSuccessful) continuation.resume(response.body()!!)
        else continuation.resumeWithException(HttpException(response))
    }
}
