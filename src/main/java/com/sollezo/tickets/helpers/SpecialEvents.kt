/*
 * Holds seventeen consecutive integer IDs, 32557 through 32573, as a List.
 */
package com.sollezo.tickets.helpers

val CERVANTINO_SPECIAL_EVENTS = listOf<Int>(32557, 32558, 32559, 32560, 32561, 32562, 32563, 32564, 32565, 32566, 32567, 32568, 32569, 32570, 32571, 32572, 32573)
