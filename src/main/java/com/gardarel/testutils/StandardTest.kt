/*
 * A base class that test classes extend to get the common JUnit rules and the application Context
 * and Resources.
 */
package com.gardarel.testutils

import android.content.Context
import android.content.res.Resources
import androidx.arch.core.executor.testing.InstantTaskExecutorRule
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.rules.TestRule

/**
 * Fields generally needed in tests.
 */
open class StandardTest {
    @Rule @JvmField var rule: TestRule = InstantTaskExecutorRule()
    @Rule @JvmField var coroutineTestRule: TestRule = CoroutineTestRule()
    val resources: Resources = ApplicationProvider.getApplicationContext<Context>().resources
    val context: Context = ApplicationProvider.getApplicationContext<Context>()
}
