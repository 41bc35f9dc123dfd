package com.sollezo.tickets.ui.utils

import android.content.res.Resources
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Utilidades para manejar márgenes de RecyclerView cuando se muestra una alerta
 */

/**
 * Ajusta los márgenes del RecyclerView.
 *
 * Establece márgenes en 0 para ocupar todo el ancho disponible.
 */
fun RecyclerView.adjustMarginsForAlertView() {
    // If the parent's layout params carry no margins, the cast yields null and nothing changes.
    val lp = layoutParams as? ViewGroup.MarginLayoutParams
    if (lp != null) {
        lp.marginStart = 0
        lp.marginEnd = 0
        lp.topMargin = 0
        lp.bottomMargin = 0
        // Reassigning the params requests a new layout. Changing the fields alone would not redraw
        // the margins.
        layoutParams = lp
    }
}

/**
 * Restaura los márgenes predeterminados del RecyclerView.
 *
 * @param marginStart Margen inicial en píxeles (default: 16dp convertido automáticamente)
 * @param marginEnd Margen final en píxeles (default: 16dp convertido automáticamente)
 * @param topMargin Margen superior en píxeles (default: 8dp convertido automáticamente)
 * @param bottomMargin Margen inferior en píxeles (default: 12dp convertido automáticamente)
 */
fun RecyclerView.restoreDefaultMargins(
    marginStart: Int = 16.dpToPx(),
    marginEnd: Int = 16.dpToPx(),
    topMargin: Int = 8.dpToPx(),
    bottomMargin: Int = 12.dpToPx()
) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams
    if (lp != null) {
        lp.marginStart = marginStart
        lp.marginEnd = marginEnd
        lp.topMargin = topMargin
        lp.bottomMargin = bottomMargin
        layoutParams = lp
    }
}

/**
 * Convierte dp a píxeles basado en la densidad de pantalla.
 *
 * @receiver Valor en dp que se desea convertir
 * @return Valor en píxeles
 */
fun Int.dpToPx(): Int {
    // Uses the system density, not the view's context. The result is truncated, so 3dp at density
    // 2.625 gives 7px, not 8px.
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}
