package com.gardarel.testutils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.hadilq.liveevent.LiveEvent
import io.mockk.every
import io.mockk.mockk
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * Waits for the LiveData to emit a value and returns it.
 */
fun <T> LiveData<T>.getOrAwaitValue(
    time: Long = 2,
    timeUnit: TimeUnit = TimeUnit.SECONDS
): T {
    var data: T? = null
    // A count of one means the first emission releases the wait.
    val latch = CountDownLatch(1)
    val observer = object : Observer<T> {
        override fun onChanged(o: T) {
            data = o
            latch.countDown()
            // Detaches after the first value so later emissions are not captured.
            this@getOrAwaitValue.removeObserver(this)
        }
    }
    // observeForever delivers an already-set value at once, so that case returns without waiting.
    this.observeForever(observer)

    // Don't wait indefinitely if the LiveData is not set.
    if (!latch.await(time, timeUnit)) {
        this.removeObserver(observer)
        throw TimeoutException("LiveData value was never set.")
    }
    @Suppress("UNCHECKED_CAST")
    return data as T
}

/**
 * Helper function for tests that require a failure response.
 *
 * This specifically creates an error response with a 404 status code.
 * This can override the type of the resulting error response, so it can be used in multiple tests
 * with different types of data seamlessly.
 */
fun <T> makeErrorResponse(
    jsonString: String? = null
): Response<T> {
    // The body falls back to a small JSON object when jsonString is null; Retrofit rejects error
    // codes below 400.
    return Response.error<T>(
        404,
        (jsonString
            ?: "{\"key\":[\"somestuff\"]}")
                .toResponseBody("application/json".toMediaTypeOrNull())
    )
}

/**
 * Observes this LiveEvent forever with a mocked observer whose onChanged does nothing.
 */
fun <G> LiveEvent<G>.observeEventForever() {
    // The mock must be stubbed, since a default mockk throws on any unstubbed call.
    val observer = mockk<Observer<G>>()
    every { observer.onChanged(any()) } returns Unit
    this.observeForever(observer)
}
