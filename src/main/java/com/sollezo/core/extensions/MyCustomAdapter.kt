/*
 * Feeds the contact picker's list: each row view is filled from the ContactsInfo at its position,
 * with its name and phone number.
 */
package com.sollezo.core.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.sollezo.core.databinding.ContactInfoBinding
import com.sollezo.core.models.ContactsInfo

/**
 * List adapter of the contact picker. resource is the row layout (contact_info), which shows the
 * contact's name and phone number.
 */
class MyCustomAdapter(
    context: Context,
    private val resource: Int,
    items: ArrayList<ContactsInfo>
) : ArrayAdapter<ContactsInfo>(context, resource, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is rebound rather than inflated again; inflating with parent but without
        // attaching gives the row the list's layout params, while the list adds the row itself.
        val binding = if (convertView != null) {
            ContactInfoBinding.bind(convertView)
        } else {
            ContactInfoBinding.bind(LayoutInflater.from(context).inflate(resource, parent, false))
        }
        val contactsInfo = getItem(position)
        binding.displayName.text = contactsInfo?.displayName
        binding.phoneNumber.text = contactsInfo?.phoneNumber
        return binding.root
    }
}
