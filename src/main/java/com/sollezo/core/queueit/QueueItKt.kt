package com.sollezo.core.queueit

/**
 * All token reads and writes in QueueIt use this preferences file.
 */
const val QUEUEIT_PREFERENCES_FILENAME = "queueit_preferences"

const val QUEUEIT_TOKEN_KEY = "queueit_token"
