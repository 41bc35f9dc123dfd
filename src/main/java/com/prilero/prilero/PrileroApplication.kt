package com.prilero.prilero

import android.app.Application
import com.sollezo.core.lifecycle.startSollezo
import com.sollezo.tickets.di.getSollezoTicketsModule
import com.prilero.prilero.di.sollezoAppModule
import com.prilero.prilero.ui.homev2.utils.initializeKronos
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import kotlinx.coroutines.runBlocking

class PrileroApplication: Application() {

    override fun onCreate() {
        super.onCreate()

        // runBlocking holds the main thread until initializeKronos returns, so it finishes before
        // Clarity and startSollezo run, and any delay in it delays app startup.
        runBlocking {
            initializeKronos(this@PrileroApplication)
        }

        val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, config)

        startSollezo(
            appName = getString(R.string.app_name),
            applicationBuildCode = "187",
            applicationVersion = "7.4.65",
            teamName = getString(R.string.app_name),
            koinModules = listOf(
                sollezoAppModule
            ),
            sollezoModules = listOf(
                getSollezoTicketsModule(getString(R.string.app_name))
            )
        )
    }

}
