package com.sollezo.core.datasources

import com.sollezo.core.ui.document.FAQ
import retrofit2.http.GET

/**
 * Retrofit service on the legal documents bucket. The questions and answers are a public JSON
 * file, so no header is sent.
 */
interface FAQDataSource {

    @GET("faq.json")
    suspend fun getFAQ(): List<FAQ>
}
