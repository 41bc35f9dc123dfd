package com.sollezo.core.repositories

import com.sollezo.core.datasources.RemoveQueueItSessionResponse

/**
 * Ends the waiting-room session that let the user in.
 */
interface QueueItRepository {
    suspend fun cancelSession(publicKey: String, queueID: String): RemoveQueueItSessionResponse
}
