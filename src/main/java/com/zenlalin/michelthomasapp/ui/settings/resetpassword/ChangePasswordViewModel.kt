/*
 * Exposes a password change as a LiveData stream: the builder first emits a loading resource, then
 * passes a ChangePassword, built from the session's user id and the three entered passwords, to
 * the repository through getResult and emits the resource it returns.
 */
package com.zenlalin.michelthomasapp.ui.settings.resetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.models.AuthToken
import com.zenlalin.michelthomasapp.models.ChangePassword
import com.zenlalin.michelthomasapp.ui.base.BaseViewModel
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.Session

class ChangePasswordViewModel(private val session: Session, private val userRepository: UserRepository) : BaseViewModel() {

    /**
     * The liveData block runs only once the returned LiveData has an active observer, so no
     * request is sent before something observes it.
     */
    fun changePassword(oldPassword: String, newPassword: String, confirmPassword: String): LiveData<Resource<AuthToken>> = liveData<Resource<AuthToken>>{
        emit(Resource.loading())
        val result = getResult { userRepository.changePassword(ChangePassword(session.userId, oldPassword, newPassword, confirmPassword)) }
        emit(result)
    }
}
