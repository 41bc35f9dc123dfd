/*
 * User record stored as a row of the users table, and Serializable so a whole instance can be
 * passed on.
 */
package com.sollezo.core.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room does not generate id, so callers must supply it; the six fields without defaults must be
 * passed on every construction.
 */
@Entity(tableName = "users")
data class BMUser(
    @PrimaryKey var id: Long = 0,
    var name: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var image: String? = null,
    var publicKey: String? = null,

    var facebookID: String? = null,
    var accountKitID: String? = null,

    var accountType: String? = null,

    var isNew: Boolean = false,

    var identityID: String?,
    var kindOfPerson: String?,
    var regime: String?,
    var identityType: String?,

    var firstName: String?,
    var lastName: String?
) : Serializable
