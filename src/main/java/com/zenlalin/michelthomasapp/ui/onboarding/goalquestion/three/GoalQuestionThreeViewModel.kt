/*
 * Gives the screen two calls on the user repository: one saves a profile update and reports
 * loading and then the outcome through LiveData, and the other fetches the current user once and
 * hands it to a callback.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.three

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.ui.base.BaseViewModel
import com.zenlalin.michelthomasapp.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GoalQuestionThreeViewModel(val userRepository: UserRepository) : BaseViewModel() {
    // Emits a loading state first, then the result of the profile update.
    fun updateProfile(user: User): LiveData<Resource<User>> = liveData {
        emit(Resource.loading())
        emit(getResult { userRepository.updateProfile(user) })
    }

    /**
     * The callback runs inside viewModelScope, so it is skipped if the ViewModel is cleared before
     * the fetch finishes; it may receive null.
     */
    fun getCurrentUser(complete: (User?) -> Unit): Job = viewModelScope.launch {
        complete(userRepository.getCurrentUserOnce())
    }
}
