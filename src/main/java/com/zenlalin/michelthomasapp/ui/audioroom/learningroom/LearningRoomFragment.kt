/*
 * Runs a timed audio lesson screen. It binds to AudioService, mirrors the service's play, pause
 * and exit state in the UI, and lets the user scratch through alternating hex images while
 * listening. Playback is limited to the window given by the navigation args startTime and
 * limitTime: the seek bar runs from 0 to limitTime, and the time-left label shows limitTime minus
 * progress. audioService is set only in onServiceConnected, so click handlers and lifecycle
 * methods use safe calls until then. onDestroy releases the wake lock, unbinds, stops the service
 * and counts the session towards the feedback popup.
 */
package com.zenlalin.michelthomasapp.ui.audioroom.learningroom

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentLearningRoomBinding
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.services.AudioService
import com.zenlalin.michelthomasapp.ui.MTDialog
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.FirebaseAnalyticsUtil
import com.zenlalin.michelthomasapp.utils.FirebaseEvent
import com.zenlalin.michelthomasapp.utils.LearningRoomModes
import com.zenlalin.michelthomasapp.utils.RxBusEvent
import com.zenlalin.michelthomasapp.utils.toFormattedTime
import com.zenlalin.michelthomasapp.views.LearningRoomSeekbar
import com.zenlalin.michelthomasapp.views.ScratchCard
import org.koin.androidx.viewmodel.ext.android.viewModel

class LearningRoomFragment : BaseFragment<FragmentLearningRoomBinding>(), MtComponents,
    AudioService.AudioServiceCallback, LearningRoomSeekbar.OnProgressChangedListener {

    /**
     * Null until onServiceConnected hands over the binder's service; every use goes through a safe
     * call.
     */
    var audioService: AudioService? = null
    private val viewModel: LearningRoomViewModel by viewModel()
    private val args: LearningRoomFragmentArgs by navArgs()
    var isBound = false
    private var course: Course? = null
    /**
     * Index into the parallel image and color arrays, cycling 0, 1, 0 as each image is scratched
     * away.
     */
    var hexIndex = 0
    /**
     * Created lazily on first access. A partial wake lock keeps the CPU running while the screen
     * is off.
     */
    private val wakeLock: PowerManager.WakeLock by lazy {
        with(requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager) {
            this.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "motionDetection:keepAwake"
            )
        }
    }
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLearningRoomBinding {
        return FragmentLearningRoomBinding.inflate(inflater, container, false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding starts here, before the view exists, and the session timer is reset for each new
        // fragment instance.
        startService()
        viewModel.resetLearningRoomSessionTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateHex()
        // Both limits equal the window length, so progress is a position within the window, not
        // within the whole course.
        binding.seekBar.maxProgress = args.limitTime
        binding.seekBar.maxDraggingProgress = args.limitTime
        binding.imageButton.setOnClickListener {
            // Taps do nothing until the view model has delivered the course.
            course?.let {
                // Selected means the playing state, so a tap pauses. Otherwise playback resumes at
                // the seek bar position inside the window.
                if (binding.imageButton.isSelected) {
                    if (audioService?.isPlaying == true) {
                        audioService?.pause()
                    }
                    binding.imageButton.isSelected = false
                    binding.learningRoomView.isEnabled = false
                } else {
                    audioService?.resume(
                        args.startTime, args.limitTime, binding.seekBar.progress
                    )
                    onAudioStarted()
                }
            }
        }
        binding.backImageButton.setOnClickListener {
            this.onBackPressed()
        }
        binding.learningRoomContainer.setBackgroundResource(R.drawable.bg_learning_room)
        binding.backImageButton.setImageResource(R.drawable.ic_back_white)
        binding.tvTimeLeft.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
        binding.tvTimeLeftFooter.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
        handleListeners()
        // The UI starts in the playing state; the connection callback corrects it if the service
        // is paused.
        binding.imageButton.isSelected = true
        binding.learningRoomView.isEnabled = true
        viewModel.loadData(args.courseId)
        viewModel.course.observe(viewLifecycleOwner) { c ->
            course = c
        }
        binding.seekBar.onProgressChangedListener = this
    }

    private fun startService() {
        val intent = Intent(requireActivity(), AudioService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not running. The binding is made on the
        // activity, and onDestroy unbinds it there.
        requireActivity().bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    private fun stopService() {
        val context = requireContext()
        AudioService.stop(context)
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder: AudioService.AudioServiceBinder = service as AudioService.AudioServiceBinder
            audioService = binder.service
            audioService?.addCallback(this@LearningRoomFragment)
            audioService?.stopWithoutUpdateUserCourse = false
            isBound = true
            // A finished service records the window's end as the last course time, for example
            // startTime 600 + limitTime 300 = 900. It then pops back through mainFragment, which
            // is also removed.
            if (audioService?.isFinished == true) {
                session.lastCourseTime = args.startTime + args.limitTime
                findNavController().popBackStack(R.id.mainFragment, true);
            } else {
                // The timeout is the window length in milliseconds, for example limitTime 300
                // gives 300000.
                wakeLock.acquire((args.limitTime * 1000).toLong())
                if (audioService?.isPlaying == true) {
                    onAudioStarted()
                } else {
                    // A null position is treated as the start of the window.
                    onAudioPaused(audioService?.getCurrentPosition() ?: 0.0)
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            isBound = false
        }
    }

    private fun updateHex() {
        // Dark mode uses the first image/color set; any other mode uses the second.
        val hexImages = if (session.learningRoomColorMode == LearningRoomModes.DARK_MODE.value) HEX_IMAGES1 else HEX_IMAGES2
        binding.learningRoomView.setScratchDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                hexImages[hexIndex]
            )
        )
        val c = if (session.learningRoomColorMode == LearningRoomModes.DARK_MODE.value) COLOR1[hexIndex] else COLOR2[hexIndex]
        binding.learningRoomView.setColor(c)
        binding.learningRoomView.clear()
        // The background is the next image in the set, so scratching reveals it. With two images,
        // index 0 shows image 1 underneath and index 1 shows image 0.
        binding.learningRoomView.setHexBackground(hexImages[(hexIndex + 1) % hexImages.size])
    }

    private fun handleListeners() {
        binding.learningRoomView.setOnScratchListener(object : ScratchCard.OnScratchListener {
            override fun onScratch(scratchCard: ScratchCard?, visiblePercent: Float) {
                // Once more than 80% is uncovered, the index advances and wraps using
                // HEX_IMAGES1.size. Both sets hold two entries, so the index is valid for either.
                if (visiblePercent > 0.8) {
                    hexIndex += 1
                    if (hexIndex >= HEX_IMAGES1.size) {
                        hexIndex = 0
                    }
                    updateHex()
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground starts the service's notification timer; onResume cancels it.
        audioService?.startTimerShowingNotificationLearningRoom()
    }

    override fun onResume() {
        super.onResume()
        audioService?.cancelTimerShowingNotificationLearningRoom()
        // If playback finished while the screen was in the background, the screen closes on
        // return. If it is merely not playing, the button shows the paused state.
        if (audioService?.isFinished == true) {
            findNavController().popBackStack()
        } else if (audioService?.isPlaying != true) {
            binding.imageButton.isSelected = false
        }
    }

    override fun onDestroy() {
        // The lock lapses by itself after the limit (or was never taken); releasing it again would throw.
        if (wakeLock.isHeld) wakeLock.release()
        FirebaseAnalyticsUtil.logEvent(FirebaseEvent.LeaveAudioRoom)
        audioService?.cancelTimerShowingNotificationLearningRoom()
        activity?.unbindService(connection)
        audioService?.removeCallback(this)
        isBound = false
        stopService()
        // take into account showing popup feedback
        session.learningSessionCount++
        if (session.learningSessionCount == 2) {
            // Set only when the count reaches exactly 2, so later sessions do not set it again.
            session.needToShowFeedbackPopUp = true
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back does nothing while audio plays, and the back button is hidden then anyway. The user
        // has to pause first.
        if (audioService?.isPlaying == true) return
        MTDialog.show(
            requireActivity(),
            null,
            getString(R.string.msg_confirm_leaving_session),
            getString(R.string.leave),
            {
                // On confirmation, the service seeks to the seek bar position and the absolute
                // course position is stored, for example start 600 + progress 120 = 720.
                audioService?.seekTo(binding.seekBar.progress)
                session.lastCourseTime = args.startTime + binding.seekBar.progress;
                // Any failure from popBackStack is printed and swallowed, so the dialog callback
                // never throws.
                try {
                    findNavController().popBackStack()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            },
            getString(R.string.cancel),
        )
    }

    /**
     * Pausing shows the controls and syncs the seek bar. For example, limitTime 300 and time 120
     * show 180 as the time left.
     */
    private fun onAudioPaused(time: Double) {
        binding.imageButton.isSelected = false
        binding.learningRoomView.isEnabled = false
        binding.backImageButton.visibility = View.VISIBLE
        binding.tvTimeLeft.visibility = View.VISIBLE
        binding.tvTimeLeftFooter.visibility = View.VISIBLE
        binding.seekBar.visibility = View.VISIBLE
        binding.seekBar.progress = time.toFloat()
        binding.tvTimeLeft.text = (args.limitTime - time).toFormattedTime()
    }

    /**
     * While playing, every control except the play button is hidden and scratching is enabled.
     */
    private fun onAudioStarted() {
        binding.learningRoomView.isEnabled = true
        binding.imageButton.isSelected = true
        binding.backImageButton.visibility = View.GONE
        binding.tvTimeLeft.visibility = View.GONE
        binding.tvTimeLeftFooter.visibility = View.GONE
        binding.seekBar.visibility = View.GONE
    }

    override fun onAudioServiceCallback(event: RxBusEvent.PlayerFeedback) {
        // Events that arrive after the fragment has left its activity are ignored.
        if(activity != null) {
            when (event.playerStatus) {
                RxBusEvent.PlayerStatus.PLAY, RxBusEvent.PlayerStatus.START -> onAudioStarted()
                RxBusEvent.PlayerStatus.PAUSE -> onAudioPaused(event.timePlayed)
                RxBusEvent.PlayerStatus.EXIT -> {
                    session.lastCourseTime = args.startTime + args.limitTime;
                    findNavController().popBackStack()
                }
            }
        }
    }

    override fun onProgressChange(progress: Float, isDragging: Boolean) {
        // Reads the seek bar's current progress instead of the progress argument, and ignores
        // isDragging.
        binding.tvTimeLeft.text = (args.limitTime - binding.seekBar.progress).toDouble().toFormattedTime()
    }

    /**
     * The image and color arrays are parallel: index i of HEX_IMAGES1 pairs with COLOR1[i], and
     * HEX_IMAGES2 pairs with COLOR2 the same way.
     */
    companion object {
        private val HEX_IMAGES1 = arrayOf(R.drawable.pink_hex, R.drawable.blue_hex)
        private val COLOR1 = arrayOf(0xFFFFC2DD.toInt(), 0xFF5AA7D3.toInt())
        private val HEX_IMAGES2 = arrayOf(R.drawable.orange_hex, R.drawable.green_hex)
        private val COLOR2 = arrayOf(0xFFF79334.toInt(), 0xFF09B29C.toInt())
    }
}
