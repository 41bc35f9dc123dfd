/*
 * Lets the user pick a device contact and returns that contact's phone number to the calling
 * activity. On creation, every contact with a phone is read from the contacts provider into a
 * list, and that list is bound to a ListView. Each change to the search text rebuilds the adapter
 * from a case-insensitive filter of that list. A tap finishes the activity with the chosen number
 * as its result.
 */
package com.sollezo.core.ui.orders.tickets

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract
import android.os.Bundle
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityContactListBinding
import com.sollezo.core.extensions.MyCustomAdapter
import com.sollezo.core.models.ContactsInfo
import java.util.ArrayList
import java.util.Locale

/**
 * Both the framework and the AppCompat query-listener interfaces are implemented, so one
 * onQueryTextChange serves whichever SearchView type txtBuscar is.
 */
class ContactList : AppCompatActivity(), SearchView.OnQueryTextListener, androidx.appcompat.widget.SearchView.OnQueryTextListener {

    private var dataAdapter: MyCustomAdapter? = null
    private var contactsInfoList: List<ContactsInfo>? = null
    private var contactsInfoListAll: List<ContactsInfo>? = null

    private lateinit var binding: ActivityContactListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactListBinding.inflate(layoutInflater)

        setContentView(binding.root)
        getContacts()

        binding.btnbacktransfer.setOnClickListener {
            finish()
        }

        // The tapped contact goes back as the "phone" extra with RESULT_OK. That number is set
        // only when the contact's phone query returned a row.
        binding.lstContacts.setOnItemClickListener { adapterView, _, i, l ->
            val contactsInfo = dataAdapter?.getItem(i) as ContactsInfo
            val returnIntent = Intent()
            returnIntent.putExtra("phone", contactsInfo.phoneNumber)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }

        binding.txtBuscar.setOnQueryTextListener(this)

    }

    /**
     * Runs one query over all contacts sorted by display name and keeps those whose
     * HAS_PHONE_NUMBER is above zero. For each kept contact it runs a second query on the phone
     * table, filtered by CONTACT_ID.
     */
    private fun getContacts() {
        val contentResolver: ContentResolver = contentResolver

        contactsInfoList = ArrayList()

        val cursor: Cursor? = contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            null,
            null,
            null,
            "display_name ASC"
        )
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val hasPhoneNumber: String =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))

                // HAS_PHONE_NUMBER is "1" or "0", so "0" skips the contact before any phone lookup
                // is made.
                if (hasPhoneNumber.toInt() > 0) {
                    val contactsInfo = ContactsInfo()
                    val id: String? =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                    val name: String? =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    contactsInfo.setContactId(id)
                    contactsInfo.setDisplayName(name)
                    val phoneCursor: Cursor?= contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        arrayOf(id), null
                    )
                    phoneCursor?.use {
                        // Only the first phone row is used, so a contact with several numbers
                        // returns just one.
                        if (it.moveToFirst()) {
                            val phoneNumber: String? = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            contactsInfo.setPhoneNumber(phoneNumber)
                        }
                    }

                    (contactsInfoList as ArrayList<ContactsInfo>).add(contactsInfo)
                }
            }
            cursor.close()
        }
        dataAdapter = MyCustomAdapter(
            this@ContactList,
            R.layout.contact_info, contactsInfoList as ArrayList<ContactsInfo>
        )

        // This is the same list reference, not a copy; filtering creates new lists, so this one
        // stays complete for an empty query.
        contactsInfoListAll = contactsInfoList
        binding.lstContacts.adapter = dataAdapter
    }

    /**
     * Filtering already happens while the user types, and returning false leaves the submit action
     * to the SearchView.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Matches the query as a lowercase substring of the display name. For example, "AN" becomes
     * "an" and matches "Juan Perez" and "Ana". An empty or null query restores the full list.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        val text = newText ?: ""
        val textLowerCase = text.lowercase(Locale.ROOT)

        val filteredList: List<ContactsInfo>? = if (textLowerCase.isNotEmpty()) {
            contactsInfoList?.filter {
                it.displayName.lowercase(Locale.ROOT).contains(textLowerCase)
            }
        } else {
            contactsInfoListAll
        };

        // A new adapter is built on every change rather than updating the existing one.
        dataAdapter = MyCustomAdapter(
            this@ContactList,
            R.layout.contact_info, filteredList as ArrayList<ContactsInfo>
        );
        binding.lstContacts.adapter = dataAdapter;
        return false;
    }


}
