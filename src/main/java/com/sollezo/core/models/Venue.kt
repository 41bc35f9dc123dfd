/*
 * Looks up one section of a venue by code or id and copies the owning zone's name, price and color
 * onto that section object before returning it.
 */
package com.sollezo.core.models

import java.io.Serializable

data class Venue(
    var id: String? = null,
    var name: String? = null,
    var code: String? = null,
    var zones: List<Zone> = emptyList()
) : Serializable {
    /**
     * Stamps zone fields onto every section of every zone, not only the match. It then flattens
     * the lists and returns the first section whose code matches, or null.
     */
    fun getSectionByCode(sectionCode : String) = zones
        .map { zone ->
            zone.sections.map { section ->
                section.apply {
                    this.zoneName = zone.name
                    this.zonePrice = zone.price
                    this.zoneColor = zone.color
                }
            }
        }
        .flatten()
        .firstOrNull { it.code == sectionCode }

    /**
     * Stops at the first id match, so only that section is stamped with its zone's fields. Returns
     * null when no section has that id.
     */
    fun getSectionById(sectionID : String) : Section? {
        zones?.forEach { zone ->
            zone.sections.forEach { section ->
                if (sectionID == section.id) {
                    section.zoneName = zone.name
                    section.zonePrice = zone.price
                    section.zoneColor = zone.color
                    return section
                }
            }
        }
        return null
    }
}
