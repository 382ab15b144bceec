/*
 * Loads FAQ items page by page from the repository and exposes the growing list through LiveData
 * wrapped in Resource states. Each getFaq call fetches the page after currentPage and appends it
 * to the items already held. On failure the error state keeps the items already loaded.
 */
package com.zenlalin.michelthomasapp.ui.settings.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zenlalin.michelthomasapp.data.faq.repository.FaqRepository
import com.zenlalin.michelthomasapp.models.FaqItem
import com.zenlalin.michelthomasapp.ui.base.BaseViewModel
import com.zenlalin.michelthomasapp.utils.Resource

import kotlinx.coroutines.launch

class FaqViewModel constructor(
    val repository: FaqRepository
) : BaseViewModel() {

    private var currentPage = 0
    private var hasMoreData = true

    private val _data: MutableLiveData<Resource<List<FaqItem>>> = MutableLiveData()
    val data: LiveData<Resource<List<FaqItem>>> get() = _data

    fun getFaq() {
        // Skipped while a request is in flight or after a page came back with fewer than 20 items.
        if (_data.value?.status != Resource.Status.LOADING && hasMoreData) {
            _data.value = Resource.loading(_data.value?.data)
            viewModelScope.launch {
                try {
                    val faqList = repository.getFaq(currentPage + 1)
                    // The loading state still carries the earlier items, so a second page of 20
                    // gives 40 entries here.
                    val oldList = _data.value?.data?.toMutableList()
                    if (oldList != null) {
                        oldList.addAll(faqList)
                        _data.value = Resource.success(oldList)
                    } else {
                        _data.value = Resource.success(faqList)
                    }

                    // The page only advances on success, so a failed page is requested again with
                    // the same number.
                    currentPage += 1
                    // A full page of 20 items means more pages may follow
                    hasMoreData = faqList.size >= 20
                } catch (e: Throwable) {
                    // An exception without a message gives an empty message string.
                    _data.value = Resource.error(e.message ?: "", data = _data.value?.data)
                }
            }
        }
    }
}
