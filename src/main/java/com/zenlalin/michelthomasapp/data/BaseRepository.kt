/*
 * Turns suspend calls made by repositories into a Resource that holds either the value or an error
 * message with a code. getResult runs the call and rethrows cancellation. It sends HTTP failures
 * to toError, which parses the error body into Error with Gson, and maps other exceptions to code
 * -1.
 */
package com.zenlalin.michelthomasapp.data

import com.google.gson.Gson
import com.zenlalin.michelthomasapp.models.Error
import com.zenlalin.michelthomasapp.utils.Resource
import retrofit2.HttpException
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

abstract class BaseRepository {

    /**
     * Runs the call and turns every Exception it throws, except cancellation, into an error
     * Resource, so callers only ever check the result.
     */
    protected suspend fun <T : Any> getResult(call: suspend () -> T): Resource<T> {

        return try {
            val response = call()
            Timber.d("BaseRepository: success $response ")
            Resource.success(response)
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation propagating, so a cancelled caller doesn't
            // get an error Resource back.
            if (e is CancellationException) throw e
            if (e is HttpException) {
                Timber.d("BaseRepository: error $e")
                e.toError<T>()
            } else {
                Timber.d("BaseRepository error ${e.message}")
                // Failures that aren't HTTP carry no status, so -1 marks them.
                error(e.message ?: e.toString(), -1)
            }
        }
    }

    companion object {

        fun <T : Any> HttpException.toError(): Resource<T> {
            return try {
                val responseBody = response()?.errorBody()?.bytes()?.let { String(it) }
                if (responseBody != null) {
                    val errorResponse: Error =
                        Gson().fromJson(responseBody, Error::class.java)
                    // For example, a body with message "Not found" and status 404 gives error("
                    // Not found", 404), keeping the leading space.
                    error(" ${errorResponse.message}", response()?.code() ?: code())
                } else {
                    error(message ?: toString(), code())
                }
            } catch (e: Throwable) {
                error(message ?: toString(), code())
            }
        }

        fun <T : Any> error(message: String, code: Int = -1): Resource<T> {
            return Resource.error(message, code)
        }
    }
}
