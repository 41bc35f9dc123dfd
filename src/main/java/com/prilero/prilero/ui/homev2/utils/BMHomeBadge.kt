/*
 * Turns an event's first badge string into a background color resource id and display text for the
 * home screen, wrapped in BMHomeBadgeConfig. getConfig first compares the lowercased badge against
 * a fixed table of known labels. If none matches, it falls back to keyword and pattern checks done
 * by the private helpers. It returns null when the event has no badges, or when a hero card is
 * requested for an event tagged as a team.
 */
package com.prilero.prilero.ui.homev2.utils

import com.sollezo.tickets.models.BMEventV2
import com.prilero.prilero.R

class BMHomeBadge {
    companion object {
        fun getConfig(event: BMEventV2, isHero: Boolean = false): BMHomeBadgeConfig? {
            // A hero card is left without a badge only when a tag equals "team" exactly, including
            // case.
            if (isHero && isATeam(event.tags)) {
                return null
            }

            //building the badge
            if (event.badges.isNotEmpty()) {
                var bgColor: Int
                val badgeText: String

                // Only the first badge is read, and it is lowercased before matching, so "2X1 🔥"
                // lands in the "2x1 🔥" branch; spellings with and without accents produce the same
                // output.
                when (event.badges[0].lowercase()) {
                    "venta preferencial 🌟" -> {
                        bgColor = R.color.purple_600
                        badgeText = "Venta preferencial 🌟"
                    }

                    "descuento especial ✨" -> {
                        bgColor = R.color.teal_400
                        badgeText = "Descuento especial ✨"
                    }

                    "2x1 🔥" -> {
                        bgColor = R.color.red_600
                        badgeText = "2x1 🔥"
                    }

                    "vendiendose rapido ⚡️" -> {
                        bgColor = R.color.cyan_600
                        badgeText = "Vendiéndose rápido ⚡️"
                    }

                    "vendiéndose rápido ⚡️" -> {
                        bgColor = R.color.cyan_600
                        badgeText = "Vendiéndose rápido ⚡️"
                    }

                    "preventa 🔐" -> {
                        bgColor = R.color.pink_600
                        badgeText = "Preventa 🔐"
                    }

                    "preventa abonados 🌟" -> {
                        bgColor = R.color.purple_600
                        badgeText = "Preventa abonados 🌟"
                    }

                    "preventa bancaria 💳" -> {
                        bgColor = R.color.sky_500
                        badgeText = "Preventa bancaria 💳"
                    }

                    "próximamente 🔜" -> {
                        bgColor = R.color.gray_400
                        badgeText = "Próximamente 🔜"
                    }

                    "proximamente 🔜" -> {
                        bgColor = R.color.gray_400
                        badgeText = "Próximamente 🔜"
                    }

                    "venta general 🎉" -> {
                        bgColor = R.color.pink_500
                        badgeText = "Venta general 🎉"
                    }

                    "últimos boletos 🎟️" -> {
                        bgColor = R.color.pink_600
                        badgeText = "Últimos boletos 🎟️"
                    }

                    "boletos agotados ❌" -> {
                        bgColor = R.color.rose_600
                        badgeText = "Boletos agotados ❌"
                    }

                    "ultimos boletos 🎟️" -> {
                        bgColor = R.color.pink_600
                        badgeText = "Últimos boletos 🎟️"
                    }

                    else -> {
                        // Fallbacks edit the original badge, not the lowercased copy: "preventa
                        // vip" becomes "Preventa vip" on pink_600.
                        if (event.badges[0].lowercase().contains("preventa")) {
                            bgColor = R.color.pink_600
                            badgeText = event.badges[0].replaceFirst("p", "P")
                        } else if (event.badges[0].lowercase().contains("agotados")) {
                            bgColor = R.color.rose_600
                            badgeText = event.badges[0].replaceFirst("a", "A")
                        } else if (isTicketsSoldOut(event.badges[0].lowercase())) {
                            bgColor = R.color.bm_banner_home_yellow
                            badgeText = event.badges[0]
                        } else if (isPreSale(event.badges[0].lowercase())) {
                            bgColor = R.color.bm_banner_home_yellow
                            badgeText = event.badges[0]
                        } else if (containsAPromo(event.badges[0].lowercase())) {
                            bgColor = R.color.bm_banner_home_green
                            badgeText = event.badges[0]
                        } else {
                            bgColor = R.color.bm_banner_home_indigo
                            badgeText = event.badges[0]
                        }
                    }
                }
                // bgColor holds a color resource id, not a resolved color value.
                return BMHomeBadgeConfig(bgColor, badgeText)
            }
            return null
        }

        //Badges
        private fun isTicketsSoldOut(badge: String): Boolean {
            return badge.lowercase().contains("agotados") ||
                    badge.lowercase().contains("boletos agotados")
        }

        private fun isPreSale(badge: String): Boolean {
            return badge.lowercase().contains("preventa")
        }

        /**
         * Matches whole list elements, so tags such as "Team" or "team:x" do not count.
         */
        private fun isATeam(tags: List<String>): Boolean {
            return tags.contains("team")
        }

        @Suppress("ComplexCondition")
        private fun containsAPromo(badge: String): Boolean {
            // The leading and trailing .* let matches() find the offer anywhere in the string, and
            // \b keeps the count from being part of a longer word, so "2x1" and "3 x 2" match
            // while "a2x1" does not.
            val regex = Regex(".*\\b\\d+\\s*x\\s*\\d+\\b.*")
            return badge.lowercase().contains("promoción") ||
                    badge.lowercase().contains("promocion") ||
                    regex.matches(badge.lowercase())
        }
    }
}
