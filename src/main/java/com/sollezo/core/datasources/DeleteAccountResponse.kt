package com.sollezo.core.datasources

import com.sollezo.core.models.BMBaseResponse

/**
 * Answer to deleting the account and to logging out. Callers only check that one arrived.
 */
class DeleteAccountResponse(
    message: String? = null,
    status: Boolean? = null,
    error: String? = null
) : BMBaseResponse(message, status, error)
