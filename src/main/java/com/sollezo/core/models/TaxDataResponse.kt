/*
 * Wraps a list of UserTaxResponse entries as one tax data payload.
 */
package com.sollezo.core.models

data class TaxDataResponse (
        val taxData :List<UserTaxResponse>
)
