package com.sollezo.core.utils

/**
 * Reads the Queue-it token, whose parts are joined by "~" and each start with a prefix, e.g.
 * "e_event~q_<queue id>~ts_<timestamp>~ce_true~rt_queue~h_<hash>".
 */
object QueueItUtil {

    private const val TOKEN_SEPARATOR = "~"
    private const val QUEUE_ID_PREFIX = "q_"

    /**
     * Returns the queue id (the "q_" part without its prefix), or null when the token is missing
     * or has no queue id.
     */
    fun getQueueId(queueItToken: String?): String? {
        return queueItToken
            ?.split(TOKEN_SEPARATOR)
            ?.firstOrNull { it.startsWith(QUEUE_ID_PREFIX) }
            ?.removePrefix(QUEUE_ID_PREFIX)
            ?.takeIf { it.isNotEmpty() }
    }
}
