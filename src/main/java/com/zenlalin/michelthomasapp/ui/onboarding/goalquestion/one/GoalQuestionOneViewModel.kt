/*
 * Connects the screen to UserRepository: updateProfile returns LiveData that emits a loading
 * Resource and then the wrapped update result, and getCurrentUser reads the user once and passes
 * it to a callback.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.one

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.ui.base.BaseViewModel
import com.zenlalin.michelthomasapp.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GoalQuestionOneViewModel(val userRepository: UserRepository): BaseViewModel() {

    /**
     * The liveData block runs when the returned LiveData gains an active observer, so the update
     * starts only once it is observed.
     */
    fun updateProfile(user: User): LiveData<Resource<User>> = liveData {
        emit(Resource.loading())
        emit(getResult { userRepository.updateProfile(user) })
    }

    /**
     * complete may receive null; the returned Job can be cancelled, and viewModelScope cancels it
     * when the ViewModel is cleared.
     */
    fun getCurrentUser(complete: (User?) -> Unit): Job = viewModelScope.launch {
        complete(userRepository.getCurrentUserOnce())
    }
}
