/*
 * Settings screen that shows the stored learning-room theme as a read-only hint, opens the theme
 * and reminder screens on tap, and flips two notification flags kept in `session`. All wiring
 * happens in `onViewCreated` through `binding`. The fragment is also the listener for its
 * `navigation` bar: the left button and label go back, and the right ones do nothing.
 */
package com.zenlalin.michelthomasapp.ui.settings.preference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentPreferenceBinding
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.LearningRoomModes
import com.zenlalin.michelthomasapp.views.Navigation

class PreferenceFragment : BaseFragment<FragmentPreferenceBinding>(), Navigation.Listener {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentPreferenceBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        // Set after `super.onViewCreated` so the bar calls back into this fragment for the four
        // `Navigation.Listener` methods below.
        navigation.listener = this@PreferenceFragment

        // Not editable, so the row only shows a value and reacts to taps. The hint reads dark mode
        // only when the stored value equals `DARK_MODE.value`; any other value gives light mode.
        prefLearningRoom.isEditable = false
        prefLearningRoom.setHint(
            if (session.learningRoomColorMode == LearningRoomModes.DARK_MODE.value) {
                getString(R.string.dark_mode)
            } else getString(R.string.light_mode)
        )
        prefLearningRoom.setOnClickListener {
            // Passing true tells the theme screen it was opened from settings.
            findNavController().navigate(
                PreferenceFragmentDirections.actionGlobalThemeModeFragment(true)
            )
        }
        prefReminders.setOnClickListener {
            findNavController().navigate(
                PreferenceFragmentDirections.actionPreferenceFragmentToRemindersFragment(true)
            )
        }
        // Each switch first shows the stored flag. A tap inverts the session value, then reads it
        // back into the switch, so the switch always matches what was saved. For example, false
        // becomes true and the switch turns on.
        prefNotification.setChecked(session.generalNotifications)
        prefNotification.setOnClickListener {
            session.generalNotifications = !session.generalNotifications
            prefNotification.setChecked(session.generalNotifications)
        }
        prefMailList.setChecked(session.marketingNotifications)
        prefMailList.setOnClickListener {
            session.marketingNotifications = !session.marketingNotifications
            prefMailList.setChecked(session.marketingNotifications)
        }
    }

    override fun onLeftPressedButton() {
        // The left button and the left label both pop one step back.
        findNavController().navigateUp()
    }

    override fun onLeftPressedLbl() {
        findNavController().navigateUp()
    }

    override fun onRightPressedButton() {
        // no-op
    }

    override fun onRightPressedLbl() {
        // no-op
    }
}
