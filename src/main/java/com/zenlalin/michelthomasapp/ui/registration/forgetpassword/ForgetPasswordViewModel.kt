/*
 * Exposes a password-reset request as observable state: the LiveData emits a loading Resource,
 * then the repository response as wrapped by the base class's getResult.
 */
package com.zenlalin.michelthomasapp.ui.registration.forgetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.models.ForgetPassword
import com.zenlalin.michelthomasapp.ui.base.BaseViewModel
import com.zenlalin.michelthomasapp.utils.Resource
import okhttp3.ResponseBody

class ForgetPasswordViewModel(private val userRepository: UserRepository) : BaseViewModel(){

    fun forgetPassword(forgetPassword: ForgetPassword): LiveData<Resource<ResponseBody>> = liveData {
        // Loading is emitted before the request starts. The block runs only once an observer makes
        // the LiveData active.
        emit(Resource.loading())
        emit(
            getResult {
                userRepository.forgetPassword(forgetPassword)
            }
        )
    }
}
