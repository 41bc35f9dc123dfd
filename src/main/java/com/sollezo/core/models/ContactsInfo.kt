package com.sollezo.core.models

/**
 * A phone contact as the contact picker lists it. Filled through its setters while the contacts
 * cursor is read; a missing name or number reads as an empty string.
 */
class ContactsInfo {
    var contactId: String? = null
        private set
    var displayName: String = ""
        private set
    var phoneNumber: String = ""
        private set

    fun setContactId(contactId: String?) {
        this.contactId = contactId
    }

    fun setDisplayName(displayName: String?) {
        this.displayName = displayName ?: ""
    }

    fun setPhoneNumber(phoneNumber: String?) {
        this.phoneNumber = phoneNumber ?: ""
    }
}
