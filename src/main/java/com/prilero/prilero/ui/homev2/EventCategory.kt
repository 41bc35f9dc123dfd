/*
 * Four singleton categories, each holding one mutable isSelected flag that every reference to that
 * object shares.
 */
package com.prilero.prilero.ui.homev2

sealed class EventCategory(isSelected: Boolean = false) {
    var isSelected = isSelected
        set(value) {
            field = value
        }

    object All : EventCategory()
    object Music : EventCategory()
    object Sports : EventCategory()
    object Theater : EventCategory()
}
