/*
 * Loads a knowledge-base article through the provider and exposes it to the UI as LiveData, along
 * with a one-shot event that carries a browser URL. openArticleById posts the raw result into
 * _article. Both article and loadingError are derived from that one source with map, so they
 * update together. openInBrowser builds its URL from the current value of the mapped article.
 */
package com.dranebex.ui.ui.kb.articles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.dranebex.core.DranebexCore
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.model.KusUIKbArticle

import java.util.Locale

import kotlinx.coroutines.launch

internal class KusArticleViewModel(
    private val kbProvider: KusKbProvider,
    private val knowledgeBaseId: String?
) : ViewModel() {

    private val _article = MutableLiveData<KusResult<KusKbArticle>>()
    val article: LiveData<KusResult<KusUIKbArticle>> = _article.map { article ->
        article.mapInnerContent { it.toUIModel() }
    }

    /**
     * This is true both when the request failed and when it succeeded without an article, so an
     * empty success is treated as an error.
     */
    val loadingError: LiveData<Boolean> = _article.map { article ->
        article.isFailure() || article.dataOrNull == null
    }

    private val _openInBrowserEvent = MutableLiveData<KusEvent<String>>()
    val openInBrowserEvent: LiveData<KusEvent<String>> = _openInBrowserEvent

    fun openArticleById(id: String) {
        viewModelScope.launch {
            // Uses the device's default locale and the knowledge base id given at construction,
            // which may be null.
            val result = kbProvider.getArticleById(id, Locale.getDefault(), knowledgeBaseId = knowledgeBaseId)
            // postValue delivers the result on the main thread, and both derived LiveData
            // recompute from it.
            _article.postValue(result)
        }
    }

    internal fun openInBrowser() {
        viewModelScope.launch {
            val resultDomain = kbProvider.getExternalDomain()
            val domain = resultDomain?.dataOrNull?.let { "https://${it.domainName}" } ?: DranebexCore.kbBaseUrl()
            // The URL takes the form domain/lang/slug-hash, built from fields of the mapped UI
            // model.
            val url =
                "$domain/${article.value?.dataOrNull?.lang}/${article.value?.dataOrNull?.slug}-${article.value?.dataOrNull?.hash}"
            _openInBrowserEvent.postValue(KusEvent(url))
        }
    }

}
