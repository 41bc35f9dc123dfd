/*
 * Registers the ticketing network services, the ticket repository and the screen view models as a
 * Koin module, and pairs that module with a team name property. Two Retrofit services are built
 * with lenient Gson. One uses a client built from the app name and build code, with a base path
 * chosen by the DEVELOPMENT property. The other reuses the OkHttpClient already in the graph. The
 * repository combines the first service with the core database, the core data source, the session
 * repository and an optional team id. The view models resolve these singletons when they are
 * requested, and some of them also need runtime parameters.
 */
package com.sollezo.tickets.di

import android.content.Context
import com.sollezo.core.datasources.SollezoCoreDataSource
import com.sollezo.core.db.SollezoCoreDatabase
import com.sollezo.core.di.backendUrl
import com.sollezo.core.di.createOkHttpClient
import com.sollezo.core.models.BMModule
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.tickets.datasources.BMTicketDataSource
import com.sollezo.tickets.datasources.BMTicketTeamConfigDataSource
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.repositories.BMTicketRepository
import com.sollezo.tickets.repositories.BMTicketRepositoryImpl
import com.sollezo.tickets.viewmodels.ArtistviewModel
import com.sollezo.tickets.viewmodels.EventLoaderViewModel
import com.sollezo.tickets.viewmodels.EventViewModel
import com.sollezo.tickets.viewmodels.EventsViewModel
import com.sollezo.tickets.viewmodels.PreSaleViewModel
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import com.sollezo.tickets.viewmodels.TeamViewModel
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val sollezoTicketsModule = module {
    // Built once, on first resolution. It reads the APP_NAME and APPLICATION_BUILD_CODE
    // properties, which must be set or getProperty throws.
    single<BMTicketDataSource> {
        val okHttpClient = createOkHttpClient(
            getProperty("APP_NAME"),
            getProperty("APPLICATION_BUILD_CODE")
        )
        // String.toBoolean returns true only for "true" in any letter case, so values such as "1"
        // or "yes" select the production path.
        val link =
            if( getProperty<String>("DEVELOPMENT").toBoolean() )
                "https://api.ticketing.example/dev-v3-ticket-online/"
            else
                "https://api.ticketing.example/v3-ticket-online/"

        // Lenient Gson accepts malformed JSON, such as unquoted names, instead of failing the
        // call.
        Retrofit.Builder()
            .baseUrl(backendUrl(link))
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setLenient()
                        .create()
                )
            )
            .client(okHttpClient)
            .build()
            .create(BMTicketDataSource::class.java)
    }

    single<BMTicketTeamConfigDataSource> {
        // Takes the shared OkHttpClient from the graph, so resolving this service fails if no
        // OkHttpClient binding exists.
        val okHttpClient: OkHttpClient = get()
        val link = "https://static.ticketing.example"
        Retrofit.Builder()
            .baseUrl(backendUrl(link))
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setLenient()
                        .create()
                )
            )
            .client(okHttpClient)
            .build()
            .create(BMTicketTeamConfigDataSource::class.java)
    }

    single<BMTicketRepository> {
        val context: Context = get()
        // TEAM_ID is optional; a failed lookup falls back to no team
        val teamId = try {
            getPropertyOrNull<String>("TEAM_ID")
        } catch ( e:Exception ) {
            null
        }
        val ticketDataSource: BMTicketDataSource = get()
        val sollezoCoreDatabase: SollezoCoreDatabase = get()
        val sollezoCoreDataSource: SollezoCoreDataSource = get()
        val sessionRepository: SessionRepository = get()
        BMTicketRepositoryImpl(
            context,
            teamId,
            ticketDataSource,
            sollezoCoreDatabase,
            sollezoCoreDataSource,
            sessionRepository
        )
    }
    viewModel {
        EventViewModel(
            get(),
            get()
        )
    }
    // The caller must pass purchaseInput as an injection parameter. TEAM_NAME comes from the
    // property map that getSollezoTicketsModule supplies.
    viewModel { (purchaseInput: PurchaseInput) ->
        PurchaseViewModel(
            get(),
            get(),
            get(),
            getProperty("TEAM_NAME"),
            getProperty<String>("DEVELOPMENT").toBoolean(),
            purchaseInput,
            get()
        )
    }
    viewModel {
        EventsViewModel(
            get()
        )
    }
    viewModel {
        PreSaleViewModel(
            get()
        )
    }
    // The flavor here, and the name in the next definition, are the first injection parameter,
    // supplied by the caller when the view model is requested.
    viewModel { (flavor: String) ->
        TeamViewModel(
            get(),
            flavor,
            get()
        )
    }
    viewModel { (name: String) ->
        ArtistviewModel(
            get(),
            name,
            get()
        )
    }
    viewModel {
        // The explicit type makes get() resolve the static-config service rather than
        // BMTicketDataSource.
        val ticketDataSource: BMTicketTeamConfigDataSource = get()
        EventLoaderViewModel(
            get(),
            ticketDataSource
        )
    }
}

/**
 * Supplies TEAM_NAME, which PurchaseViewModel reads through getProperty. Without it, resolving
 * that view model fails.
 */
fun getSollezoTicketsModule(teamName: String): BMModule {
    return BMModule(
        sollezoTicketsModule,
        mapOf(
            "TEAM_NAME" to teamName
        )
    )
}
