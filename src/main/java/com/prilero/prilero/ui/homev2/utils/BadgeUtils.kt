/*
 * Resolves badge text and color from an event's tags instead of its badge list. It uses the first
 * tag that starts with "badge:" and the same label table and keyword fallbacks as BMHomeBadge.
 * When no such tag exists, the result is an empty string with a null color.
 */
package com.prilero.prilero.ui.homev2.utils

import com.prilero.prilero.R

object BadgeUtils {
    /**
     * Retorna el texto y el color de fondo del badge según las tags del evento.
     * Si no está en la lista, retorna indigo_600 por defecto.
     */
    fun getBackgroundColorRes(tags: List<String>): Pair<String, Int?> {
        if (tags.isEmpty()) { return Pair("", null) }

        // The prefix test ignores case, so "Badge:2x1 🔥" is picked, and any later badge tags are
        // ignored.
        val tagFound =
            tags.firstOrNull { it.lowercase().startsWith("badge:") }

        return tagFound?.let { string ->
            val text = string.substring("badge:".length).lowercase()
            when (text) {
                "venta preferencial 🌟" -> { Pair("Venta preferencial 🌟", R.color.purple_600) }
                "descuento especial ✨" -> { Pair("Descuento especial ✨", R.color.teal_400) }
                "2x1 🔥" -> { Pair("2x1 🔥", R.color.red_600) }
                "vendiendose rapido ⚡️" -> { Pair("Vendiéndose rápido ⚡️", R.color.cyan_600) }
                "vendiéndose rápido ⚡️" -> { Pair("Vendiéndose rápido ⚡️", R.color.cyan_600) }
                "preventa 🔐" -> { Pair("Preventa 🔐", R.color.pink_600) }
                "preventa abonados 🌟" -> { Pair("Preventa abonados 🌟", R.color.purple_600) }
                "preventa bancaria 💳" -> { Pair("Preventa bancaria 💳", R.color.sky_500) }
                "próximamente 🔜" -> { Pair("Próximamente 🔜", R.color.gray_400) }
                "proximamente 🔜" -> { Pair("Próximamente 🔜", R.color.gray_400) }
                "venta general 🎉" -> { Pair("Venta general 🎉", R.color.pink_500) }
                "últimos boletos 🎟️" -> { Pair("Últimos boletos 🎟️", R.color.pink_600) }
                "boletos agotados ❌" -> { Pair("Boletos agotados ❌", R.color.rose_600) }
                "ultimos boletos 🎟️" -> { Pair("Últimos boletos 🎟️", R.color.pink_600) }
                else -> {
                    // Here text is already lowercased, so "badge:PREVENTA VIP" becomes "Preventa
                    // vip".
                    if (text.contains("preventa")) {
                        Pair(text.replaceFirst("p", "P"), R.color.pink_600)
                    } else if (text.contains("agotados")) {
                        Pair(text.replaceFirst("a", "A"), R.color.rose_600)
                    } else {
                        // Labels outside the table come back lowercased.
                        Pair(text, R.color.indigo_600)
                    }
                }
            }
        } ?: Pair("", null)
    }
}
