// Stand-in for Scarlet's stream-adapter-rxjava2 module (not served): service methods that return an
// RxJava 2 Flowable or Observable.
package com.tinder.scarlet.streamadapter.rxjava2

import com.tinder.scarlet.Stream
import com.tinder.scarlet.StreamAdapter
import com.tinder.scarlet.utils.getRawType
import io.reactivex.Flowable
import io.reactivex.Observable
import java.lang.reflect.Type

class RxJava2StreamAdapterFactory : StreamAdapter.Factory {

    override fun create(type: Type): StreamAdapter<Any, Any> = when (type.getRawType()) {
        Flowable::class.java -> object : StreamAdapter<Any, Any> {
            override fun adapt(stream: Stream<Any>): Any = Flowable.fromPublisher(stream)
        }
        Observable::class.java -> object : StreamAdapter<Any, Any> {
            override fun adapt(stream: Stream<Any>): Any = Observable.fromPublisher(stream)
        }
        else -> throw IllegalArgumentException("$type is not supported by this StreamAdapterFactory")
    }
}
