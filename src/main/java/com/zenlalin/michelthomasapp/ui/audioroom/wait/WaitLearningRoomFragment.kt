/*
 * Shows a dark-blue waiting screen while binding to AudioService, then after two seconds navigates
 * to the learning room with the course id, start time and limit time from its own arguments. The
 * fragment registers itself as a service callback, and it leaves the screen if the service reports
 * EXIT or has already finished. If the app is paused before the delay ends, the service is asked
 * to start its learning-room notification timer, and onResume cancels that timer. The bind happens
 * in onCreate and the unbind in onDestroy, both through the activity.
 */
package com.zenlalin.michelthomasapp.ui.audioroom.wait

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentWaitLearningRoomBinding
import com.zenlalin.michelthomasapp.services.AudioService
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.RxBusEvent
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor

class WaitLearningRoomFragment :
    BaseFragment<FragmentWaitLearningRoomBinding>(),
    AudioService.AudioServiceCallback {
    /**
     * Resolved lazily from the fragment arguments on first access.
     */
    private val navArgs: WaitLearningRoomFragmentArgs by navArgs()
    private var audioService: AudioService? = null
    /**
     * Set to true only in the timer's onFinish. It decides whether onPause starts the notification
     * timer and whether onResume navigates again.
     */
    private var isReadyToGoLearningRoom = false

    /**
     * Created at most once per instance. It is cancelled in onDestroyView and on an EXIT event.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Updated only by the connection callbacks.
     */
    private var isBound = false

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWaitLearningRoomBinding.inflate(inflater, container, false)

    /**
     * Binding and the timer both start here, before any view exists, so the two-second delay
     * counts from fragment creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navArgs.course.courseAudios

        startService()
        goToLearningRoom()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The white text is set to contrast with the mt_dark_blue background set below.
        binding.getReadyText.setTextColor(Color.WHITE)
        binding.getComfortable.setTextColor(Color.WHITE)
        binding.waitingLearningRoomContent.setBackgroundColor(
            ResourcesCompat.getColor(
                resources, R.color.mt_dark_blue,
                null
            )
        )
        binding.icFooter.setImageResource(R.drawable.bg_footer_waiting_learning_room_dark)
        binding.icHeader.setImageResource(R.drawable.bg_header_waiting_learning_room_dark)

        // The status bar gets the same dark blue, so it blends with the screen background.
        requireActivity().changeStatusBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.mt_dark_blue
            )
        )
    }

    /**
     * The callback is removed and the timer cancelled, so no EXIT handling or navigation runs
     * against a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        audioService?.removeCallback(this)
        countDownTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds once per fragment instance, matching the bind in onCreate.
        activity?.unbindService(connection)
    }

    // Waits two seconds, then moves on to the learning room
    private fun goToLearningRoom() {
        // This guard makes a second call a no-op while a timer already exists.
        if (countDownTimer != null) return
        // The total time and the tick interval are both 2000 ms, and onTick does nothing, so the
        // only effect is onFinish after about two seconds.
        countDownTimer = object : CountDownTimer(2000, 2000) {
            override fun onTick(millisSecondsUntilFinished: Long) {}
            override fun onFinish() {
                // The flag is set before navigating, so a later onResume knows the delay has
                // passed. The callback is dropped because EXIT should no longer pop this screen.
                isReadyToGoLearningRoom = true
                audioService?.removeCallback(this@WaitLearningRoomFragment)
                // findNavController needs an attached fragment, so navigation is skipped when it
                // is not added.
                if (isAdded) {
                    val action = WaitLearningRoomFragmentDirections
                        .actionWaitLearningRoomFragmentToLearningRoomFragment(
                            navArgs.course.id, navArgs.startTime, navArgs.limitTime
                        )
                    findNavController().navigate(action)
                }
            }
        }.apply {
            start()
        }
    }

    private fun startService() {
        val audioServiceIntent = Intent(requireActivity(), AudioService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not running. Binding through the activity
        // matches the activity-based unbind in onDestroy.
        requireActivity().bindService(
            audioServiceIntent, connection,
            Context.BIND_AUTO_CREATE
        )
    }

    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            // The binder is cast to AudioServiceBinder, so this connection works only with that
            // binder type.
            audioService = (binder as AudioService.AudioServiceBinder).service
            audioService?.addCallback(this@WaitLearningRoomFragment)
            // This flag is reset to false on every connection.
            audioService?.stopWithoutUpdateUserCourse = false
            isBound = true
            // If the service already reports finished, the fragment returns to the previous screen
            // instead of waiting.
            if (audioService?.isFinished == true) {
                findNavController().popBackStack()
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            isBound = false
        }
    }

    /**
     * Only EXIT is handled. The timer is cancelled before popping, so onFinish cannot navigate
     * afterwards.
     */
    override fun onAudioServiceCallback(event: RxBusEvent.PlayerFeedback) {
        when (event.playerStatus) {
            RxBusEvent.PlayerStatus.EXIT -> {
                countDownTimer?.cancel()
                findNavController().popBackStack()
            }
            else -> {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The notification timer starts only while the two-second delay is still pending.
        if (!isReadyToGoLearningRoom) {
            audioService?.startTimerShowingNotificationLearningRoom()
        }
    }

    override fun onResume() {
        super.onResume()
        // An IllegalStateException from the cancel call is caught and printed, so resuming
        // continues.
        try {
            audioService?.cancelTimerShowingNotificationLearningRoom()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        // The fragment navigates again only when the delay has finished and the service reports
        // that it is playing.
        if (isReadyToGoLearningRoom) {
            if (audioService?.isPlaying == true) {
                if (isAdded) {
                    val action = WaitLearningRoomFragmentDirections
                        .actionWaitLearningRoomFragmentToLearningRoomFragment(
                            navArgs.course.id, navArgs.startTime, navArgs.limitTime
                        )
                    findNavController().navigate(action)
                }
            }
        }
    }

    /**
     * The override is left empty, so this screen's back hook does nothing.
     */
    override fun onBackPressed() {
    }
}
