/*
 * Adds a bearer token to each outgoing request. On a 401 reply, it trades the stored refresh token
 * for new tokens and retries the request once. Both new tokens are written back to session, so
 * later requests use them. The refresh call goes through its own Retrofit client on a plain
 * OkHttpClient, so it never passes back through this interceptor.
 */
package com.zenlalin.michelthomasapp.utils

import com.zenlalin.michelthomasapp.api.MtApi
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.models.RefreshTokenResponse
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AuthorizationInterceptor : Interceptor, MtComponents {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val key: String? = session.authorizationInterceptorKey
        val bearerAuth: String =
            key?.run { if (isEmpty()) "" else String.format("Bearer %s", this) } ?: ""
        val requestBuilder = chain.request().newBuilder()
        // A header the caller already set wins, and the stored key is added only when none is
        // present.
        if (!chain.request().headers.any { it.first == "Authorization" }) {
            requestBuilder.addHeader("Authorization", bearerAuth)
        }
        var response = chain.proceed(requestBuilder.build())

        if (response.code == 401 && !session.refreshToken.isNullOrEmpty()) {
            //if unauthorized, get refresh & access tokens, and request again
            runCatching { getNewToken() }.getOrNull()?.let {
                    session.authorizationInterceptorKey = it.accessToken
                    session.refreshToken = it.refreshToken
                    // The first response must be closed before proceeding on the same chain again.
                    response.close()
                    response = chain.proceed(
                        chain.request().newBuilder()
                            .addHeader("Authorization", String.format("Bearer %s", it.accessToken))
                            .build()
                    )
            }
        }
        return response
    }

    private fun getNewToken(): RefreshTokenResponse? {
        val retrofitAuth = Retrofit.Builder()
            .baseUrl(AppConstants.API_BASE_URL)
            .client(OkHttpClient().newBuilder().build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val authGetTokenService = retrofitAuth.create(MtApi::class.java)
        val auth = String.format("Bearer %s", session.refreshToken ?: "")
        return authGetTokenService.refreshToken(auth).execute().body()
    }
}
