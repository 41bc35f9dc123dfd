package com.sollezo.tickets.datasources

/**
 * Both base URLs end with a slash, as Retrofit needs for relative endpoint paths.
 */
const val SOLLEZO_TICKET_API = "https://api.ticketing.example/v3-ticket-online/"
const val SOLLEZO_TICKET_DEV_API = "https://api.ticketing.example/dev-v3-ticket-online/"
const val API_VERSION = "v3"
const val API_PARAM_VERSION = "184"
