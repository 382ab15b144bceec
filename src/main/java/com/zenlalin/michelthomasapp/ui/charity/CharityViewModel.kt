/*
 * Exposes charity screen data as LiveData, with read-only properties over private mutable holders
 * that only this class writes. loadData fetches the charity list, the charity data items and the
 * summary from CharityRepository, each in its own ioJob block, and writes each result inside
 * uiJob.
 */
package com.zenlalin.michelthomasapp.ui.charity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlalin.michelthomasapp.data.charity.repository.CharityRepository
import com.zenlalin.michelthomasapp.models.Charity
import com.zenlalin.michelthomasapp.models.CharityData
import com.zenlalin.michelthomasapp.models.CharityList
import com.zenlalin.michelthomasapp.models.CharitySummary
import com.zenlalin.michelthomasapp.ui.base.BaseViewModel
import com.zenlalin.michelthomasapp.utils.coroutines.ioJob
import com.zenlalin.michelthomasapp.utils.coroutines.uiJob
import com.zenlalin.michelthomasapp.views.CharityIndividualCourseChart

class CharityViewModel(private val charityRepository: CharityRepository) : BaseViewModel() {

    private val _charities = MutableLiveData<CharityList>()
    val charityList: LiveData<CharityList> = _charities
    private val _summary = MutableLiveData<CharitySummary>()
    val summary: LiveData<CharitySummary> = _summary
    private val _charityData = MutableLiveData<List<CharityData>>()
    val charityData: LiveData<List<CharityData>> = _charityData
    private val _currentCharity = MutableLiveData<Charity>()
    val currentCharity: LiveData<Charity> = _currentCharity
    /**
     * Taken from the repository once at construction and exposed as is, so loadData never
     * refreshes it.
     */
    private val _userCharityData: LiveData<List<CharityIndividualCourseChart.Data>> =
        charityRepository.getCurrentUserLanguageData()
    val userCharityData: LiveData<List<CharityIndividualCourseChart.Data>> = _userCharityData

    /**
     * The three fetches are independent and may finish in any order; a failing one only prints its
     * stack trace and leaves its LiveData unchanged.
     */
    fun loadData() {
        ioJob {
            try {
                val charities = charityRepository.getCharities()
                uiJob {
                    // The first charity is made current before the list is published, so observers
                    // of charityList already see it; an empty list leaves currentCharity as it
                    // was.
                    charities.items.firstOrNull()?.let { charity ->
                        _currentCharity.value = charity
                    }
                    _charities.value = charities
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }

        }
        ioJob {
            try {
                // Only the response's items are kept.
                val charityData = charityRepository.getCharityData().items
                uiJob {
                    _charityData.value = charityData
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }

        }
        ioJob {
            try {
                val summary = charityRepository.getCharitySummary()
                uiJob {
                    _summary.value = summary
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

    }

}
