package com.sollezo.tickets.viewmodels

/**
 * What the event details screen offers for the event: reserve, coming soon, pre-sale, open sale,
 * sold out, access locked by a password or a card, season-pass seats to burn and flex credits.
 */
enum class EventStatus {
    RESERVE,
    COMING_SOONG,
    PRESALE_ACTIVE,
    PRESALE_INACTIVE,
    OPEN,
    SOLD_OUT,
    ACCESS_PROTECTED,
    BURN_REQUIRED,
    BURN_OPEN,
    FLEX_OPEN,
    FLEX_REQUIRED
}
