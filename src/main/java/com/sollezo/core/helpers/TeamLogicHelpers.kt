package com.sollezo.core.helpers

import com.sollezo.core.models.EventMetadata

class TeamLogicHelpers {
    companion object {
        // Whether the team belongs to the teams that lock SS
        fun shouldLockSS(teamID: Int?): Boolean {
            // Safely handle null teamID
            if (teamID == null) {
                return false
            }

            // Only these six teams lock. TIGRES, CERVANTINO, CHARROS and DREAMFIELDS do not.
            val lockingTeamIDs = listOf(
                TeamIDs.CHIVAS,
                TeamIDs.TOLUCA,
                TeamIDs.SELECCION_NACIONAL_MEXICANA,
                TeamIDs.SULTANES_MONTERREY,
                TeamIDs.FUERZA_REGIA,
                TeamIDs.PUEBLA
            )

            // Check if the teamID matches any of the TeamIDs in the lockingTeamIDs list
            return lockingTeamIDs.any { it.id == teamID }
        }
        /**
         * Key and value match case-insensitively, so "TRUE" counts. Null metadata or no match
         * gives false.
         */
        fun teamShouldDisplayAnimatedSphere(metadata: List<EventMetadata>?) : Boolean {
           // return if the metdadata has the metadata with key: show_moving_circle and value:"true"
            return metadata?.any {
                it.key.equals("show_moving_circle", ignoreCase = true) &&
                        it.value.equals("true", ignoreCase = true)
            } ?: false
        }

        /**
         * Each of these checks returns false for a null teamID.
         */
        fun isChivas(teamID: Int?): Boolean {
            return teamID != null && TeamIDs.CHIVAS.id == teamID
        }

        fun isCervantino(teamID: Int?): Boolean {
            return teamID != null && TeamIDs.CERVANTINO.id == teamID
        }

        fun isCharros(teamID: Int?): Boolean {
            return teamID != null && TeamIDs.CHARROS.id == teamID
        }

        fun isPuebla(teamID: Int?): Boolean {
            return teamID != null && TeamIDs.PUEBLA.id == teamID
        }

        fun isDreamfields(teamID: Int?): Boolean {
            return teamID != null && TeamIDs.DREAMFIELDS.id == teamID
        }
    }
}
