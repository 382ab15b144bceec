/*
 * Forwards user lookups, inserts and clears to UserDao without changing them.
 */
package com.zenlalin.michelthomasapp.data.user.datasource

import androidx.lifecycle.LiveData
import com.zenlalin.michelthomasapp.data.user.dao.UserDao
import com.zenlalin.michelthomasapp.models.User

class UserLocalDataSource(private val userDao: UserDao) {
    fun getUserById(id: Int?): LiveData<User> {
        return userDao.getUserById(id)
    }

    /**
     * A null id matches no row, because SQL's id = NULL is never true, so the result is null.
     */
    suspend fun getUserByIdOnce(id: Int?): User? {
        return userDao.getUserByIdOnce(id)
    }

    suspend fun insert(user: User) {
        userDao.insert(user)
    }


    suspend fun deleteAll() {
        userDao.deleteAll()
    }
}
