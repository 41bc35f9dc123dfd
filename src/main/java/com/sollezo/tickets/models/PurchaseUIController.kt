package com.sollezo.tickets.models

/**
 * Instructions for the purchase screen's toolbar title and bottom bar, read by PurchaseActivity.
 * Every field defaults to null, and a null field leaves that part of the screen as it is, so each
 * step sets only what it changes. buttonAction is last so callers can pass it as a trailing
 * lambda.
 *
 * Some steps say what happened rather than what to show: a web payment whose session ended
 * (endSession) or a purchase flow sent back to the providers (resetFlow) shows the bottom bar
 * again, with its button disabled until the next step sets its own action; a selection with an
 * action available (availableAction) shows its texts, and a valid one (isValid) enables the
 * button. The fields that PurchaseActivity reads are worked out from them when the step doesn't
 * set those itself.
 */
class PurchaseUIController(
    val title: String? = null,
    val infoText: String? = null,
    val originalPrice: String? = null,
    val totalText: String? = null,
    textVisible: Boolean? = null,
    bottomBarVisible: Boolean? = null,
    val buttonText: String? = null,
    buttonEnabled: Boolean? = null,
    val endSession: Boolean? = null,
    val resetFlow: Boolean? = null,
    val availableAction: Boolean? = null,
    val isValid: Boolean? = null,
    /** The provider's payment is about to be asked for. */
    val buttonLoading: Boolean? = null,
    /** The form isn't complete, so its action isn't offered. */
    val isButtonVisible: Boolean? = null,
    /** The action checks the step before the purchase moves on. */
    val shouldInterrupt: Boolean? = null,
    val buttonAction: (() -> Unit)? = null
) {
    val textVisible: Boolean? = textVisible ?: availableAction

    val bottomBarVisible: Boolean? =
        bottomBarVisible ?: if (endSession == true || resetFlow == true) true else null

    val buttonEnabled: Boolean? = buttonEnabled ?: isValid ?: if (endSession == true || resetFlow == true) false else null
}
