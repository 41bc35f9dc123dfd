/*
 * Declares the search path modes; Team is the only value.
 */
package com.prilero.prilero.ui.search

enum class BMSearchPathMode {
    Team
}
