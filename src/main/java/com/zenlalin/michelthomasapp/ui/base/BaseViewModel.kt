package com.zenlalin.michelthomasapp.ui.base

import androidx.lifecycle.ViewModel
import com.zenlalin.michelthomasapp.data.BaseRepository.Companion.toError
import com.zenlalin.michelthomasapp.utils.Resource
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

abstract class BaseViewModel : ViewModel() {

    /**
     * Runs the call and turns every exception it throws, except cancellation, into an error Resource, as
     * BaseRepository.getResult does.
     */
    protected suspend fun <T : Any> getResult(call: suspend () -> T): Resource<T> =
        try {
            Resource.success(call())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            processError(e)
        }

    /**
     * An HTTP error carries the server's message and status code; any other failure code -1.
     */
    fun <T> processError(e: Throwable): Resource<T> {
        val error = if (e is HttpException) e.toError<Any>() else Resource.error<Any>(e.message ?: e.toString())
        return Resource.error(error.message ?: "", error.code)
    }
}
