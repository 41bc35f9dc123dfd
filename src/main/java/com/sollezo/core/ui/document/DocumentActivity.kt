/*
 * Shows one document full-screen: it reads a title, a document address and an optional zoom flag
 * from its intent extras, sets the toolbar title and back navigation, then hosts a
 * DocumentFragment that does the loading.
 */
package com.sollezo.core.ui.document

import android.os.Bundle
import com.sollezo.core.databinding.ActivityDocumentBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.ui.base.SollezoActivity

class DocumentActivity : SollezoActivity() {

    companion object {
        const val ARG_DOCUMENT = "DOCUMENT"
        const val ARG_TITLE = "TITLE"
        const val ARG_ZOOM = "ZOOM"
    }

    private lateinit var binding: ActivityDocumentBinding
    private val docTitle: String by argument(ARG_TITLE, "")
    private val isZoom: Boolean? by argument(ARG_ZOOM, false)
    private val document: String by argument(ARG_DOCUMENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.tvTitleMain.text = docTitle
        supportFragmentManager.beginTransaction().apply {
            // The download-button flag is passed as false, so this screen never shows it; a null
            // zoom argument falls back to false.
            replace(binding.documentContainer.id, DocumentFragment.newInstance(document, isZoom ?: false, false))
        }.commit()
    }
}
