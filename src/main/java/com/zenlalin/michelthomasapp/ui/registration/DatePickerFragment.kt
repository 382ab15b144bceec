/*
 * Shows a bottom-sheet date picker that can be preset from a navigation argument and sends the
 * chosen date back over RxBus. The fragment registers itself as the navigation bar's listener in
 * onViewCreated, so label presses only reach it after the view exists. A left label press closes
 * the sheet without publishing anything. A right label press reads the picker, formats the date
 * with formatDobToUtc, publishes a RegistrationEvent carrying that string as dob, then navigates
 * up.
 */
package com.zenlalin.michelthomasapp.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentDatePickerBinding
import com.zenlalin.michelthomasapp.ui.base.BaseBottomSheetDialogFragment
import com.zenlalin.michelthomasapp.utils.RxBus
import com.zenlalin.michelthomasapp.utils.RxBusEvent
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor
import com.zenlalin.michelthomasapp.utils.formatDobToUtc
import com.zenlalin.michelthomasapp.views.Navigation

class DatePickerFragment : BaseBottomSheetDialogFragment<FragmentDatePickerBinding>(), Navigation.Listener {
    val navArgs: DatePickerFragmentArgs by navArgs()
    var s : Long = 0L
        private set


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDatePickerBinding {
        return FragmentDatePickerBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().changeStatusBarColor(
                color = ContextCompat.getColor(requireContext(), R.color.mt_white),
                lightStatusBar = true
        )


        binding.navigation.listener = this
        // The picker is preset only when a non-null date argument was passed; otherwise it keeps
        // its own initial value.
        navArgs.date?.run { binding.dob.setTime(this) }


    }

    override fun onLeftPressedLbl() {
        findNavController().navigateUp()
    }

    override fun onRightPressedLbl() {
        // Reading, publishing and navigating run in this order inside one block, so the event is
        // published before the sheet is popped.
        requireActivity().runOnUiThread {
            // This local s is separate from the property s, which this method leaves unchanged.
            val s = binding.dob.getTime().formatDobToUtc()
            RxBus.publish(RxBusEvent.RegistrationEvent(dob = s))
            findNavController().navigateUp()
        }
    }

    /**
     * Button presses do nothing here; only the two label callbacks act.
     */
    override fun onLeftPressedButton() {}
    override fun onRightPressedButton() {}
}
