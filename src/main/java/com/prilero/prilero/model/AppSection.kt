/*
 * Names the five top-level app sections as fixed enum constants.
 */
package com.prilero.prilero.model

enum class AppSection { EVENTS, TICKETS, ORDERS, SEARCH, ACCOUNT }
