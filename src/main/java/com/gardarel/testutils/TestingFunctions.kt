package com.gardarel.testutils

import org.junit.Assert

/**
 * Asserts that [actual] contains every element of [expected] and has the same size.
 */
fun <T> assertContains(expected: List<T>, actual: List<T>) {
    // Duplicates are not counted, so [a, a, b] against [a, b, b] passes.
    expected.forEach {
        Assert.assertTrue(actual.contains(it))
    }
    Assert.assertEquals("Lists should have same size", expected.size, actual.size)
}
