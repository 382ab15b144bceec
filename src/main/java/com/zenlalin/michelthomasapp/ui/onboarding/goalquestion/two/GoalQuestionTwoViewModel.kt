/*
 * The view model performs two user-repository operations for the second goal-question screen. It
 * can save a profile and report the state as LiveData, or fetch the current user once and return
 * it through a callback.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.two

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.ui.base.BaseViewModel
import com.zenlalin.michelthomasapp.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GoalQuestionTwoViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * The builder starts when the LiveData is observed. It emits loading first, then the
     * repository outcome as wrapped by getResult.
     */
    fun updateProfile(user: User): LiveData<Resource<User>> = liveData {
        emit(Resource.loading())
        emit(getResult {
            userRepository.updateProfile(user)
        })
    }

    /**
     * The callback may receive null. The Job lets the caller cancel it, and viewModelScope also
     * cancels it when the view model is cleared.
     */
    fun getCurrentUser(complete: (user: User?) -> Unit): Job = viewModelScope.launch {
        complete(userRepository.getCurrentUserOnce())
    }
}
