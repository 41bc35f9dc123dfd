package com.prilero.prilero

import org.junit.runners.model.FrameworkMethod
import java.lang.reflect.Method
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import stubs.backend.SharedBackend

/**
 * Robolectric with the backend replacement of stubs/server running on this machine. The server
 * lives outside Robolectric's sandbox (its package is not acquired), so the app and the test see one
 * server, pointed at by the setting prilero.backend.
 */
class PrileroTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /** Each test gets a backend fresh from its seed, started before the app is. */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        SharedBackend.renew()
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.backend")
            .build()
}
