/*
 * Maps known teams to their numeric IDs; fromId does a linear lookup and returns null for an
 * unknown ID.
 */
package com.sollezo.core.helpers

enum class TeamIDs(val id: Int) {
    CHIVAS(173),
    TOLUCA(211),
    TIGRES(24),
    SELECCION_NACIONAL_MEXICANA(412),
    SULTANES_MONTERREY(39),
    FUERZA_REGIA(59),
    CERVANTINO(370),
    CHARROS(6),
    PUEBLA(30),
    DREAMFIELDS(64);

    companion object {
        fun fromId(id: Int): TeamIDs? {
            return entries.find { it.id == id }
        }
    }
}
