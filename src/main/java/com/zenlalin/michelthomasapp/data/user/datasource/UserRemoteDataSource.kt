/*
 * Wraps the MtApi client for account work: registering, logging in and out, push registration,
 * reading, updating and deleting the profile, and resetting or changing the password. Each method
 * forwards its argument and returns the API's result. Nothing is caught here, so any exception the
 * API call throws reaches the caller.
 */
package com.zenlalin.michelthomasapp.data.user.datasource

import com.zenlalin.michelthomasapp.api.MtApi
import com.zenlalin.michelthomasapp.models.AuthDetails
import com.zenlalin.michelthomasapp.models.AuthToken
import com.zenlalin.michelthomasapp.models.ChangePassword
import com.zenlalin.michelthomasapp.models.Device
import com.zenlalin.michelthomasapp.models.FirebaseAuth
import com.zenlalin.michelthomasapp.models.FirebaseLogin
import com.zenlalin.michelthomasapp.models.ForgetPassword
import com.zenlalin.michelthomasapp.models.Register
import com.zenlalin.michelthomasapp.models.User
import okhttp3.ResponseBody

class UserRemoteDataSource(private val api: MtApi) {
    suspend fun registerUser(register: Register): AuthToken {
        return api.registerUser(register = register)
    }

    suspend fun login(login: AuthDetails): AuthToken {
        return api.login(login)
    }

    /**
     * Returns the raw ResponseBody, not a parsed model.
     */
    suspend fun logout(device: Device): ResponseBody {
        return api.logout(device)
    }

    suspend fun pushRegister(device: Device): ResponseBody {
        return api.pushRegister(device)
    }

    suspend fun getProfile(): AuthToken {
        return api.getProfile()
    }

    suspend fun updateProfile(user: User): AuthToken {
        return api.updateProfile(user)
    }

    suspend fun deleteProfile(): ResponseBody {
        return api.deleteProfile()
    }

    suspend fun forgetPassword(forgetPassword: ForgetPassword): ResponseBody {
        return api.forgetPassword(forgetPassword = forgetPassword)
    }

    suspend fun changePassword(changePassword: ChangePassword): AuthToken {
        return api.changePassword(changePassword = changePassword)
    }

    /**
     * Adds the Bearer scheme before the token, so callers must pass the bare token: a token abc is
     * sent as "Bearer abc".
     */
    suspend fun firebaseAuthRegister(
        refreshToken: String, user: FirebaseAuth):AuthToken {
        return api.firebaseAuthRegister("Bearer $refreshToken", user = user)
    }

    /**
     * Adds the same Bearer prefix as the register call, here to the access token instead of the
     * refresh token.
     */
    suspend fun firebaseAuthLogin(
        accessToken: String, device: FirebaseLogin):AuthToken {
        return api.firebaseAuthLogin("Bearer $accessToken", device = device)
    }
}
