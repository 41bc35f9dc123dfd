/*
 * Declares the Koin wiring for the core layer: three repository singletons, then view model
 * factories that take those repositories. SessionRepository is the shared hub, and both the Google
 * Wallet and Queue-it repositories receive it through get(). The repositories are built eagerly
 * when Koin starts, while each view model is built on request. The exported list combines this
 * module with the remote and local data source modules so that their get() lookups can resolve
 * together.
 */
package com.sollezo.core.di

import com.sollezo.core.repositories.GoogleWalletRepository
import com.sollezo.core.repositories.GoogleWalletRepositoryImp
import com.sollezo.core.repositories.QueueItRepository
import com.sollezo.core.repositories.QueueItRepositoryImp
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.repositories.SessionRepositoryImpl
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.FAQViewModel
import com.sollezo.core.viewmodels.GoogleWalletViewModel
import com.sollezo.core.viewmodels.PhoneLoginViewModel
import com.sollezo.core.viewmodels.QueueItViewModel
import com.sollezo.core.viewmodels.SeassonPassViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val sollezoCoreModule = module {
    // createdAtStart builds this singleton when Koin starts, so any missing dependency or property
    // fails at startup rather than on first use.
    single<SessionRepository>(createdAtStart = true) {
        // The team id comes from a string property. toIntOrNull turns "42" into 42, and it gives
        // null when the property is absent or not numeric, such as "abc".
        SessionRepositoryImpl(
            context = get(),
            coreDataSource = get(),
            storeOrdersDataSource = get(),
            sollezoCoreTicketDataSource = get(),
            database = get(),
            memoryService = get(),
            core_session_team_id = getPropertyOrNull<String>(SollezoProperties.TEAM_ID)?.toIntOrNull(),
            apiUrl = ""
        )
    }
    // Both this repository and the Queue-it repository share the single SessionRepository
    // instance.
    single<GoogleWalletRepository>(createdAtStart = true) {
        GoogleWalletRepositoryImp(
            sollezoCoreTicketDataSource = get(),
            sessionRepository = get()
        )
    }
    single<QueueItRepository>(createdAtStart = true) {
        QueueItRepositoryImp(
            sollezoCoreTicketDataSource = get(),
            sessionRepository = get()
        )
    }
    // DEV defaults to "false", and parseBoolean returns true only for "true" in any letter case.
    // APP_NAME and the build code are read with no default, so they must be set.
    viewModel {
        AccountViewModel(
            sessionRepository = get(),
            isDebugging = java.lang.Boolean.parseBoolean(getProperty(SollezoProperties.DEV, "false")),
            appBundleName = getProperty(SollezoProperties.APP_NAME),
            appBuildNumber = getProperty(SollezoProperties.APPLICATION_BUILD_CODE),
            context = get()
        )
    }
    viewModel {
        SollezoDialogViewModel()
    }
    viewModel {
        FAQViewModel(get())
    }
    viewModel {
        PhoneLoginViewModel()
    }
    viewModel {
        GoogleWalletViewModel(
            googleWalletRepository = get()
        )
    }
    viewModel {
        QueueItViewModel(
            queueItRepository = get()
        )
    }
    viewModel {
        SeassonPassViewModel(
            sessionRepository = get()
        )
    }
}

/**
 * These three modules are meant to be loaded together, because the get() calls in one module can
 * be satisfied by definitions in the others.
 */
val sollezoCoreModules = listOf(
    sollezoCoreModule,
    remoteDataSourceModule,
    localDataSourceModule
)
