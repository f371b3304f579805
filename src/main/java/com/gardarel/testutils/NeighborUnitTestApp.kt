package com.gardarel.testutils

import android.app.Application

/**
 * Bare application class for unit tests.
 */
internal class NeighborUnitTestApp : Application()
