/*
 * Shared regexes for lines shaped like "category:<digits>: text", and for picking out their prefix
 * and digit segment.
 */
package com.prilero.prilero.utils

class RegexUtils {
    companion object {
        val categoryRegex = "^category:\\d+:\\s*\\S.*$".toRegex()
        val categoryNameRegex = "^category:\\d+:".toRegex()
        val categoryPriorityRegex = ":\\d+:".toRegex()
    }
}
