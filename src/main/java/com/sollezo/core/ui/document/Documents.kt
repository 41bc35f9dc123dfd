/*
 * Holds fixed addresses of the privacy page and the terms PDF.
 */
package com.sollezo.core.ui.document

object Documents {
    const val PRIVACY = "https://organizers.ticketapp.example/privacidad.html"
    const val TERMS_AND_CONDITIONS = "https://files.ticketapp.example/legal/Terminos_y_condiciones.pdf"
}
