/*
 * Wraps each extras item type in one sealed family, so an exhaustive when must cover all four
 * kinds.
 */
package com.sollezo.tickets.ui.extras

sealed class PurchaseExtrasInputs {
    class InputText(val item: InputTextItem): PurchaseExtrasInputs()
    /**
     * Each of the five Booleans defaults to false but is nullable, so it can also be null.
     */
    class Checker(val item: CheckerItem, val isChivas: Boolean? = false, val isCervantino: Boolean? = false, val isPuebla: Boolean? = false, val isMLB: Boolean? = false, val isSanLuis: Boolean? = false): PurchaseExtrasInputs()
    class MultipleOptions(val item: MultipleOptionsItem): PurchaseExtrasInputs()
    class AlertView(val item: AlertItem): PurchaseExtrasInputs()
}
