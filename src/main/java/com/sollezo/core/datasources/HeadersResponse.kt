/*
 * Groups two key strings, their two created-date strings and one data string.
 */
package com.sollezo.core.datasources

data class HeadersResponse(
    val key1: String, val createdDate: String, val key2: String, val createdDate2: String, val data: String
)
