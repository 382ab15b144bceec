package com.zenlalin.michelthomasapp.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import kotlinx.coroutines.Dispatchers

/**
 * Serves data from the database and refreshes it from the network: emits LOADING, then the
 * database's values as SUCCESS; the network result is saved to the database (which emits again),
 * or on failure an ERROR is emitted before the database values are followed again.
 */
fun <T, A> performGetOperation(
    databaseQuery: () -> LiveData<T>,
    networkCall: suspend () -> Resource<A>,
    saveCallResult: suspend (A) -> Unit
): LiveData<Resource<T>> = liveData(Dispatchers.IO) {
    emit(Resource.loading())
    val source = databaseQuery.invoke().map { Resource.success(it) }
    emitSource(source)

    val response = networkCall.invoke()
    if (response.status == Resource.Status.SUCCESS) {
        response.data?.let { saveCallResult(it) }
    } else if (response.status == Resource.Status.ERROR) {
        emit(Resource.error(response.message ?: "", response.code))
        emitSource(source)
    }
}
