/*
 * Ends a waiting-room session on the ticket service: the queue id and public key go in the body,
 * the public key also in the authorization header, with the session's BM headers.
 */
package com.sollezo.core.repositories

import com.sollezo.core.datasources.RemoveQueueItSessionRequest
import com.sollezo.core.datasources.RemoveQueueItSessionResponse
import com.sollezo.core.datasources.SollezoCoreTicketDataSource
import com.sollezo.core.utils.HeadersUtil

/**
 * The signing headers come from the session repository, as for every other call.
 */
class QueueItRepositoryImp(
    private val sollezoCoreTicketDataSource: SollezoCoreTicketDataSource,
    private val sessionRepository: SessionRepository
) : QueueItRepository {

    override suspend fun cancelSession(publicKey: String, queueID: String): RemoveQueueItSessionResponse {
        // Either header may be null after a failed bm/headers request; the call is still made,
        // with the fallback strings.
        val (keyHeader, bmSignature) = sessionRepository.setHeaders()
        return sollezoCoreTicketDataSource.removeQueueItSession(
            HeadersUtil.getAuthorizationHeader(publicKey),
            keyHeader ?: "defaultKey1",
            bmSignature ?: "defaultBmsignature",
            RemoveQueueItSessionRequest(
                queueID = queueID,
                publicKey = publicKey
            )
        )
    }
}
