/*
 * Serves the theme settings screen with two repository calls: a one-shot read of the current user,
 * handed to a callback from a coroutine in viewModelScope, and a profile update exposed as
 * LiveData.
 */
package com.zenlalin.michelthomasapp.ui.thememodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.ui.base.BaseViewModel
import com.zenlalin.michelthomasapp.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ThemeSettingsViewModel(private val userRepository: UserRepository) : BaseViewModel(){

    fun getCurrentUser(complete: (User?) -> Unit): Job = viewModelScope.launch {
        complete(userRepository.getCurrentUserOnce())
    }

    /**
     * Observers first receive a loading Resource, then whatever getResult produces from the
     * repository update.
     */
    fun updateProfile(user: User): LiveData<Resource<User>> = liveData {
        emit(Resource.loading())
        emit(getResult { userRepository.updateProfile(user) })
    }

}
