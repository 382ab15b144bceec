/*
 * Lets the user choose between the dark and light learning-room colour modes and saves that
 * choice. When the view is created, it reads the current mode from the session, selects the
 * matching tab and shows the matching preview image. Tab clicks change only the local learningMode
 * field. The save button copies that field into the session, fetches the current user and sets the
 * profile colour string. It then calls updateProfile, which shows a loading overlay and waits for
 * the update to finish. When it does, the success callback sets a session flag, passes a value to
 * the previous back-stack entry and pops back.
 */
package com.zenlalin.michelthomasapp.ui.thememodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentThemeModeBinding
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.LearningRoomModes
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.views.MtTabLayout
import com.zenlalin.michelthomasapp.views.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ThemeModeFragment : BaseFragment<FragmentThemeModeBinding>(), MtTabLayout.Listener,Navigation.Listener,
    MtComponents {

    val viewModel: ThemeSettingsViewModel by viewModel()
    private val args: ThemeModeFragmentArgs by navArgs()
    /**
     * This is the pending choice. It reaches the session only when save is pressed, so tapping a
     * tab alone leaves the stored mode unchanged.
     */
    private var learningMode:Int = LearningRoomModes.DARK_MODE.value


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?):
    FragmentThemeModeBinding = FragmentThemeModeBinding.inflate(inflater,container,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.navigation.listener = this
        binding.tabLayout.listener = this

        Timber.d("Theme Mode ${session.learningRoomColorMode}")

        //fetch current learning mode
        learningMode = session.learningRoomColorMode

        // If the session holds neither mode value, no tab is selected, the preview image is not
        // set, and learningMode keeps that unmatched session value.
        if(session.learningRoomColorMode == LearningRoomModes.DARK_MODE.value){
            binding.tabLayout.tabOneSelection()
            darkMode()
        }else if (session.learningRoomColorMode == LearningRoomModes.LIGHT_MODE.value){
            binding.tabLayout.tabTwoSelection()
            lightMode()
        }

        binding.saveButton.setOnClickListener {

            // The session is written before the user fetch, so it keeps the new mode even when the
            // callback receives a null user and nothing further happens.
            session.learningRoomColorMode = learningMode

            viewModel.getCurrentUser {

                it?.let { user ->
                    user.learningRoomColour = if(session.learningRoomColorMode == LearningRoomModes.LIGHT_MODE.value) "light" else "dark"
                    updateProfile(user){

                        val controller = findNavController()
                        session.isLearningColorSchemeShow = true
                        // This puts user.id under SELECTED_LEARNING_ROOM_MODE in the previous
                        // screen's saved state before popping. If there is no previous entry, the
                        // safe calls skip the write.
                        controller.previousBackStackEntry?.savedStateHandle?.set(SELECTED_LEARNING_ROOM_MODE, user.id)
                        controller.popBackStack()

                    }
                }
            }
        }

        // The button reads "save" when the user came from settings, and "continue" otherwise.
        if(args.userNavigatedFromSettings){binding.saveButton.text = resources.getString(R.string.save)}
        else{binding.saveButton.text = resources.getString(R.string.continue_lbl)}

    }


    private fun darkMode(){
        learningMode = LearningRoomModes.DARK_MODE.value
        binding.imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.style1))
    }

    private fun lightMode(){
        learningMode = LearningRoomModes.LIGHT_MODE.value
        binding.imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.style2))
    }

    override fun onTabOneCLicked() {
        // Clicking either tab reveals the save button and switches the pending mode and preview.
        binding.saveButton.visibility = View.VISIBLE

        darkMode()
    }

    override fun onTabTwoCLicked() {
        binding.saveButton.visibility = View.VISIBLE
        lightMode()
    }

    private fun updateProfile(user:User,success: () -> Unit){

        binding.loadingBar.visibility = View.VISIBLE
        binding.overlayView.visibility = View.VISIBLE

        // The observer runs on each emission. Any status other than LOADING hides the overlay and
        // runs success, so the callback runs whatever the non-loading outcome is.
        viewModel.updateProfile(user).observe(viewLifecycleOwner) { resource ->

            when (resource.status) {
                Resource.Status.LOADING -> {

                }
                else -> {
                    binding.loadingBar.visibility = View.GONE
                    binding.overlayView.visibility = View.GONE
                    success()
                }
            }
        }
    }

    /**
     * Both left-side navigation actions navigate up, and both right-side actions do nothing.
     */
    override fun onLeftPressedButton() {
        val controller = findNavController()
        controller.navigateUp()
    }

    override fun onLeftPressedLbl() {
        val controller = findNavController()
        controller.navigateUp()
    }

    override fun onRightPressedButton() {
    }

    override fun onRightPressedLbl() {
    }

    companion object{
        const val SELECTED_LEARNING_ROOM_MODE = "learning_room_mode"
    }


}
