/*
 * Gives the goal settings screen the current user from UserRepository as LiveData.
 */
package com.zenlalin.michelthomasapp.ui.settings.goalprefrerence

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.models.User

class GoalsSettingsViewModel(private val userRepository: UserRepository): ViewModel() {

    /**
     * The repository is asked again on each read, so nothing is cached here.
     */
    val currentUser: LiveData<User>
        get() = userRepository.getCurrentUser()
}
