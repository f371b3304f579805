package text.utils

// Replaces the first occurrence of oldValue with newValue, once per remaining step.
fun replaceRepeatedly(times:Int, target: String, oldValue: String, newValue: String): String {
    // Each step replaces only the leftmost match, e.g. times 2 on "aaa", "a" to "b" gives "bba".
    if (times > 0) {
        var replaced = target
        val index = replaced.indexOf(oldValue)
        if (index >= 0) {
            replaced = replaced.replaceRange(index, index + oldValue.length, newValue)
        }
        return replaceRepeatedly(times - 1, replaced, oldValue, newValue)
    }
    return target

}
