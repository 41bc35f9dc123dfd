/*
 * Binds one popular event into a card. When the item is complete, render sets the background,
 * shows the header, loads the mobile image and writes either the artist name with a fixed label or
 * the event name with "city, state". It then picks a badge from the tags, then from a per-event
 * configuration, or hides it. An incomplete item instead clears the image, texts and badge. In
 * both cases a tap on the image passes the item to the callback.
 */
package com.prilero.prilero.ui.homev2

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.models.BMEventV2
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.prilero.prilero.R
import com.prilero.prilero.ui.homev2.utils.BMHomeBadge
import com.prilero.prilero.ui.homev2.utils.BadgeUtils

class PopularViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val context: Context = view.context

    private val clWrapper: ConstraintLayout = view.findViewById(R.id.clWrapper)
    private val ivPopularEventImage: ImageView = view.findViewById(R.id.ivPopularEventImage)
    private val cvHeader: CardView = view.findViewById(R.id.cvHeader)
    private val tvEventName: TextView = view.findViewById(R.id.tvEventName)
    private val tvEventPlace: TextView = view.findViewById(R.id.tvEventPlace)
    private val mbBadge : MaterialButton = view.findViewById(R.id.mbBadge)

    fun render(
        popularItem: BMEventV2,
        onItemSelected: (BMEventV2) -> Unit
    ) {
        // The content is bound only when all four fields are non-empty. Otherwise the name, place,
        // image and badge are cleared.
        if (popularItem.name.isNotEmpty() &&
            popularItem.city.isNotEmpty() &&
            popularItem.state.isNotEmpty() &&
            popularItem.image_mobile.isNotEmpty()
        ) {
            // Configurar el fondo usando clWrapper
            clWrapper.background = AppCompatResources.getDrawable(context, R.color.bg_populars)
            // The header is only ever made visible here.
            cvHeader.visibility = View.VISIBLE

            // Cargar la imagen
            Glide.with(context)
                .load(popularItem.image_mobile)
                .into(ivPopularEventImage)

            // Asignar texto a los TextView
            if(popularItem.tags.contains("artista") && popularItem.artist!=null) {
                // The !! relies on the null check on artist in the condition above.
                val artistDetail = popularItem.artist!!
                tvEventName.text = artistDetail.name
                // For artist items, the second line is a fixed label instead of the place.
                tvEventPlace.text = "Ver eventos"
            }else {
                tvEventName.text = popularItem.name
                tvEventPlace.text = getPlace(popularItem.city, popularItem.state)
            }
            // Badge
            val (badgeText, badgeColorRes) = BadgeUtils.getBackgroundColorRes(popularItem.tags)
            when {
                badgeText.isNotEmpty() && badgeColorRes != null -> {
                    mbBadge.visibility = View.VISIBLE
                    mbBadge.text = badgeText
                    mbBadge.backgroundTintList = ContextCompat.getColorStateList(context, badgeColorRes)
                }
                else -> {
                    val homeBadge = BMHomeBadge.getConfig(popularItem)
                    if (homeBadge != null) {
                        mbBadge.visibility = View.VISIBLE
                        mbBadge.backgroundTintList = ContextCompat.getColorStateList(context, homeBadge.bgColor)
                        mbBadge.text = homeBadge.text
                    } else {
                        mbBadge.visibility = View.GONE
                    }
                }
            }
        } else {
            // Cancels any pending Glide load into this view and empties it, so a recycled row does
            // not keep a previous event's image.
            Glide.with(context).clear(ivPopularEventImage)
            tvEventName.text = ""
            tvEventPlace.text = ""
            mbBadge.visibility = View.GONE
        }

        // Configurar el clic en la imagen
        ivPopularEventImage.setOnClickListener {
            // The listener is set in both branches, so a cleared row still reports its item. Only
            // the image is clickable, not the whole card.
            onItemSelected(popularItem)
        }
    }


    private fun getPlace(city: String, state: String): String{
        return "$city, $state"
    }
}
