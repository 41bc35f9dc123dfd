package com.prilero.prilero

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import stubs.backend.SharedBackend

/**
 * Robolectric with the backend replacement of stubs/server running on this machine. The server
 * lives outside Robolectric's sandbox (its package is not acquired), so the app and the tests see
 * one server, started before the first Application and pointed at by the setting prilero.backend.
 */
class PrileroTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        SharedBackend.get()
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.backend")
            .build()
}
