/*
 * Backs the login screen with two observable requests: one exchanges an access token for a User
 * and the other fetches purchased courses. Each emits loading, then the base class's getResult of
 * the repository call.
 */
package com.zenlalin.michelthomasapp.ui.registration.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.models.PurchasedCoursesBase
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.ui.base.BaseViewModel
import com.zenlalin.michelthomasapp.utils.Resource

class MtLoginMainViewModel(private val userRepository: UserRepository) : BaseViewModel()  {

    /**
     * Each call builds its own liveData block, so calling this twice starts two independent
     * requests with no shared state.
     */
    fun firebaseAuthLogin(accessToken: String): LiveData<Resource<User>> = liveData {
        emit(Resource.loading())
        emit(
            getResult {
                userRepository.firebaseAuthLogin(accessToken)
            }
        )
    }

    fun getUserCoursesPurchased(): LiveData<Resource<PurchasedCoursesBase>> = liveData {
        emit(Resource.loading())
        emit(
            getResult {
                userRepository.getUserCoursesPurchased()
            }
        )
    }
}
