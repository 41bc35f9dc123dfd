package com.prilero.prilero

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import org.junit.Test

class TappScratchTest : AppTest() {
    @Test
    fun explore() {
        val rc = Firebase.remoteConfig
        rc.setConfigSettingsAsync(remoteConfigSettings { setMinimumFetchIntervalInSeconds(0) })
        rc.setDefaultsAsync(mapOf<String, Any>("android_sollezo_notify_new_release" to true))
        val t = rc.fetchAndActivate()
        val start = System.currentTimeMillis()
        waitFor("task") { t.isComplete }
        println("TAPP fetchAndActivate success=${t.isSuccessful} ex=${t.exception} after ${System.currentTimeMillis() - start} ms")
        t.exception?.printStackTrace(System.out)
        println("TAPP value=" + rc.getBoolean("android_sollezo_notify_new_release"))
    }
}
