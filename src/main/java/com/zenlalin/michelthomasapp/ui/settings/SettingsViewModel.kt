/*
 * Exposes two user operations backed by UserRepository. The first is a one-shot fetch of the
 * current user that reports through a callback. The second is a logout exposed as LiveData, which
 * emits a loading state followed by the result.
 */
package com.zenlalin.michelthomasapp.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.ui.base.BaseViewModel
import com.zenlalin.michelthomasapp.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Settings ViewModel
 *
 * Public methods to perform user actions in the settings screen
 */
class SettingsViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * The coroutine runs in viewModelScope, so if the ViewModel is cleared before the repository
     * returns, complete is never called. A null user is passed to complete as is.
     */
    fun getCurrentUser(complete: ((User?) -> Unit)): Job {
        return viewModelScope.launch {
            val result = userRepository.getCurrentUserOnce()
            complete(result)
        }
    }

    /**
     * The liveData block only starts once it is observed, and loading is always emitted before the
     * wrapped logout result.
     */
    fun logout(): LiveData<Resource<Unit?>> = liveData {
        emit(Resource.loading())
        emit(getResult {
            userRepository.logout()
        })
    }
}
