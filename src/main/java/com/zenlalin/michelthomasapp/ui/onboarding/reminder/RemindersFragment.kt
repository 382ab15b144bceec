/*
 * Shows the saved reminders in a RecyclerView and keeps the list current by observing the view
 * model's reminder LiveData. From the list the user can open a reminder for editing, save it from
 * its row, or swipe it to delete it. Saves and deletes go through the view model first. Only in
 * the view model's completion callback is the alarm set or cancelled through SetReminderService,
 * so alarm scheduling always follows the stored change. Where the Done button leads depends on the
 * userNavigatedFromSettings argument and on whether the session is logged in.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentRemindersBinding
import com.zenlalin.michelthomasapp.models.Reminders
import com.zenlalin.michelthomasapp.services.SetReminderService
import com.zenlalin.michelthomasapp.ui.MainActivity
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.SwipeHelper
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor
import com.zenlalin.michelthomasapp.utils.showToast
import com.zenlalin.michelthomasapp.views.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel

class RemindersFragment : BaseFragment<FragmentRemindersBinding>(), Navigation.Listener {
    private val viewModel: RemindersViewModel by viewModel()
    private val args: RemindersFragmentArgs by navArgs()
    lateinit var adapter: RemindersAdapter

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRemindersBinding =
        FragmentRemindersBinding.inflate(inflater, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().changeStatusBarColor(ContextCompat.getColor(requireContext(), R.color.mt_white), true)
        binding.navigation.listener = this
        // Tapping a reminder opens the add screen with that reminder as its argument. The isAdded
        // check skips navigation once the fragment is detached.
        val onReminderSelected = { reminder: Reminders ->
            if (isAdded && activity != null) {
                val action =
                    RemindersFragmentDirections
                        .actionRemindersFragmentToAddRemindersFragment(reminder)
                findNavController().navigate(action)
            }
        }

        val onReminderSaved: (Reminders) -> Unit = { reminder ->
            viewModel.insert(reminder) {
                // The callback can run after the fragment has lost its context. In that case it
                // returns without touching any alarm.
                val ctx = context ?: return@insert

                // The saved reminder's isAlarmOn flag decides whether its alarm is registered or
                // cancelled by id.
                if (reminder.isAlarmOn) {
                    SetReminderService.setAlarm(ctx, reminder)
                } else {
                    SetReminderService.cancelAlarm(ctx, reminder.id)
                }
            }
        }

        adapter = RemindersAdapter(onReminderSelected, onReminderSaved)
        binding.recyclerView.adapter = adapter

        // Each swiped row gets one underlay button, the delete button, built for that row's
        // adapter position.
        ItemTouchHelper(object : SwipeHelper(binding.recyclerView) {
            override fun instantiateUnderlayButton(position: Int): List<UnderlayButton> {
                return listOf(
                    deleteButton(position)
                )
            }

        }).attachToRecyclerView(binding.recyclerView)

        // Observing with viewLifecycleOwner ties updates to the view's lifetime. Each emitted list
        // replaces the adapter's reminders.
        viewModel.allReminders.observe(viewLifecycleOwner) {
            adapter.reminders = it
        }

        binding.doneButton.setOnClickListener {
            // When the screen was opened from settings, Done only goes back. Otherwise onboarding
            // continues to home if logged in, or to registration if not.
            if (args.userNavigatedFromSettings) {
                findNavController().navigateUp()
            } else {
                if (session.isLoggedIn) {
                    (activity as? MainActivity)?.navigateToHome()
                } else {
                    (activity as? MainActivity)?.navigateToRegister()
                }
            }
        }
    }

    private fun deleteButton(position: Int): SwipeHelper.UnderlayButton {
        return SwipeHelper.UnderlayButton(
            requireContext(),
            "Delete",
            14.0f,
            android.R.color.holo_red_light,
            object : SwipeHelper.UnderlayButtonClickListener {
                override fun onClick() {
                    // The reminder is read from the adapter's list at click time, using the
                    // position captured when the button was built.
                    val reminder = adapter.reminders[position]

                    viewModel.deleteAlarm(reminder.id) {
                        // post UI stuff on main thread
                        activity?.runOnUiThread {
                            // Once the stored reminder is deleted, its alarm is cancelled by the
                            // same id. The adapter is then told to redraw.
                            SetReminderService.cancelAlarm(activity!!, reminder.id)

                            requireContext().showToast("Deleted item $position")
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            })
    }

    /**
     * The left button and the left label both pop back to the previous screen.
     */
    override fun onLeftPressedButton() {
        findNavController().navigateUp()
    }

    override fun onLeftPressedLbl() {
        findNavController().navigateUp()
    }

    /**
     * The right button opens the add screen without a reminder argument.
     */
    override fun onRightPressedButton() {
        if (isAdded && activity != null) {
            val action = RemindersFragmentDirections.actionRemindersFragmentToAddRemindersFragment()
            findNavController().navigate(action)
        }
    }

    override fun onRightPressedLbl() {
        // No action
    }

}
