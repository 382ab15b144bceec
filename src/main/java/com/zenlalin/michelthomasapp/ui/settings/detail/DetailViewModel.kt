/*
 * Gives the profile screen its user data by fetching or updating the profile through
 * UserRepository. Each result arrives as LiveData that emits a loading state first, then the
 * outcome.
 */
package com.zenlalin.michelthomasapp.ui.settings.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.ui.base.BaseViewModel
import com.zenlalin.michelthomasapp.utils.Resource

class DetailViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * The liveData block runs once the LiveData has an active observer, so the repository update
     * is not sent until then.
     */
    fun updateProfile(user: User): LiveData<Resource<User>> = liveData {
        emit(Resource.loading())
        emit(getResult { userRepository.updateProfile(user) })
    }

    fun getProfile(): LiveData<Resource<User>> = liveData {
        emit(Resource.loading())
        emit(getResult { userRepository.getProfile() })
    }
}
