package livedata

import com.hadilq.liveevent.LiveEvent

/**
 * A LiveData whose value is delivered once to each observer; set it with `value = x` or `postValue(x)`.
 */
open class SingleLiveEvent<T> : LiveEvent<T>()
