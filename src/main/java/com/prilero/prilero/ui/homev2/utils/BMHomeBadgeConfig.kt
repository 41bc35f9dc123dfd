/*
 * Carries a badge's color resource id and display text from BMHomeBadge.getConfig.
 */
package com.prilero.prilero.ui.homev2.utils

data class BMHomeBadgeConfig(
    val bgColor: Int,
    val text: String,
)
