/*
 * Bottom sheet that feeds CharitiesAdapter from a view model shared through Koin. The list and
 * current charity reach the adapter from LiveData observers. The left navigation controls close
 * the sheet.
 */
package com.zenlalin.michelthomasapp.ui.charity.charitylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentCharityListBinding
import com.zenlalin.michelthomasapp.ui.base.BaseBottomSheetDialogFragment
import com.zenlalin.michelthomasapp.ui.charity.CharityViewModel
import com.zenlalin.michelthomasapp.views.Navigation

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CharityListFragment :
            BaseBottomSheetDialogFragment<FragmentCharityListBinding>(),
            Navigation.Listener
{
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCharityListBinding.inflate(inflater, container, false)

    override fun getTheme(): Int = R.style.Mt_BottomSheetDialogTheme

    // sharedViewModel gives the instance shared with the host activity, so other charity screens
    // see the same list and current charity.
    val viewModel: CharityViewModel by sharedViewModel()

    // The adapter is a fragment field, so it keeps its data when the view is recreated.
    val adapter = CharitiesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers use the fragment as owner and start in onCreate, so data that arrives before
        // the view exists is held by the adapter.
        viewModel.charityList.observe(this) {
            adapter.data = it.items
        }

        viewModel.currentCharity.observe(this) {
            // Setting selectedItem does not redraw rows, so the marker appears when rows are next
            // bound.
            adapter.selectedItem = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.navigation.listener = this
        // The adapter is attached only here, once binding exists.
        binding.rvCharities.adapter = adapter
    }

    override fun onLeftPressedLbl() {
        onBackPressed()
    }

    override fun onLeftPressedButton() {
        onBackPressed()
    }

    // The right-side label and button do nothing on this screen.
    override fun onRightPressedLbl() {
    }

    override fun onRightPressedButton() {
    }
}
