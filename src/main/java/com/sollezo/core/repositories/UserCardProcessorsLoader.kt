/*
 * Fetches the user's card processors, sending only the two setHeaders values, each with a literal
 * fallback when null.
 */
package com.sollezo.core.repositories

import com.sollezo.core.models.BMCardProcessor

internal suspend fun SessionRepositoryImpl.loadUserCardProcessors(): List<BMCardProcessor> {
    val headers = setHeaders()
    return sollezoCoreDataSource.getUserCardProcessors(
        headers.first ?: "defaultKey1",
        headers.second ?: "defaultBmsignature",
    )
}
