package com.zenlalin.michelthomasapp.utils

/**
 * The state of a load: its data, or the error message and HTTP code (-1 when there is none).
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?, val code: Int = -1) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(message: String, code: Int = -1, data: T? = null): Resource<T> =
            Resource(Status.ERROR, data, message, code)

        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
