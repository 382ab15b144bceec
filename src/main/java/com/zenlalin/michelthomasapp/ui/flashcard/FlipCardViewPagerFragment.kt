/*
 * Runs a flashcard practice screen: the view model's cards are filtered and shown in a paging
 * card-flip pager, where each card takes an even and an odd page index. The odd/even index sets
 * which swipe direction is allowed and whether the navigation bar's right button shows. A card's
 * section of the course audio is played through a local decrypting HTTP server into one ExoPlayer,
 * and a countdown timer stops it at the card's end time. The user can also record their own voice
 * to a cache file and play it back through a second player. Answer buttons, flips and RxBus events
 * all move to the next card, and completed cards drop out when the deck is rebuilt.
 */
package com.zenlalin.michelthomasapp.ui.flashcard

import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentFlipCardViewPagerBinding
import com.zenlalin.michelthomasapp.models.CompletionStatus
import com.zenlalin.michelthomasapp.models.CourseAudio
import com.zenlalin.michelthomasapp.models.FlashCard
import com.zenlalin.michelthomasapp.models.FlashCardStatus
import com.zenlalin.michelthomasapp.ui.MTDialog
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.ui.main.MainViewModel
import com.zenlalin.michelthomasapp.utils.CTRCipherFactory
import com.zenlalin.michelthomasapp.utils.CardFlipPageTransformer
import com.zenlalin.michelthomasapp.utils.FirebaseAnalyticsUtil
import com.zenlalin.michelthomasapp.utils.FirebaseEvent
import com.zenlalin.michelthomasapp.utils.RxBus
import com.zenlalin.michelthomasapp.utils.RxBusEvent
import com.zenlalin.michelthomasapp.utils.Utils
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor
import com.zenlalin.michelthomasapp.views.CustomViewPager
import com.zenlalin.michelthomasapp.views.Navigation
import com.zenlalin.michelthomasapp.work.DownLoadCourseAudioWorkManager
import fr.maxcom.http.LocalSingleHttpServer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.Date
import kotlin.math.roundToLong

class FlipCardViewPagerFragment : BaseFragment<FragmentFlipCardViewPagerBinding>(), Navigation.Listener,
    ViewPager.OnPageChangeListener, CardFlipPagerAdapter.Listener {

    /**
     * Absolute path of the recording file, set by initMediaRecorder and read by
     * startPlayingYourRecording.
     */
    private var output: String = ""
    /**
     * Created fresh for each recording and released and nulled by stopRecording, so a later stop
     * or release call does nothing.
     */
    private var mediaRecorder: MediaRecorder? = null
    private var adapter: CardFlipPagerAdapter? = null
    private val args: FlipCardViewPagerFragmentArgs by navArgs()

    /**
     * Course audios from the shared view model; startPlay searches them for the audio that
     * contains a card.
     */
    private val audios = mutableListOf<CourseAudio>()
    /**
     * Cards whose status is COMPLETED or IN_PROGRESS; initAdapter picks the pager's content from
     * this list.
     */
    private val blocks = mutableListOf<FlashCard>()
    private val flashcardViewModel by viewModel<FlipCardViewModel>()
    private val mainViewModel by sharedViewModel<MainViewModel>()
    private lateinit var player: ExoPlayer
    private lateinit var recordingPlayer: ExoPlayer
    private var server: LocalSingleHttpServer? = null
    /**
     * Replaced on each startPlay; the player listener starts it when playback begins and cancels
     * it when playback stops.
     */
    private var timer: CountDownTimer? = null
    private var limitTime: Long = 0
    private var isPausing: Boolean = false
    private var previousPage: Int = 0
    private var isDragging: Boolean = false
    /**
     * Last selected page, saved by onPageSelected so that setAdapter can restore the position
     * after the deck is rebuilt.
     */
    private var currentItem = 0
    private var isRecording = false
    private var isRecorded = false
    private var isPlayingRecord = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment's own lifecycle rather than the view's, so the audio list
        // stays filled while the view is recreated.
        mainViewModel.courseAudios.observe(this) { audios.apply { clear(); addAll(it) } }
        flashcardViewModel.loadFlashcards(session.selectedCourseId, args.blockId)
        // Both players are created here and released in onDestroy, so they live as long as the
        // fragment, not its view.
        player = Utils.newExoPlayer(requireContext(), false)
        recordingPlayer = ExoPlayer.Builder(requireContext())
            .build()
        // Ties the clip limit to actual playback: the timer runs only while audio is playing. Each
        // restart begins the full countdown again.
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (isPlaying) {
                    timer?.start()
                } else {
                    timer?.cancel()
                }
            }
        })
        recordingPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // Keeps the play-recording button's selected state in step with the recording
                // player.
                isPlayingRecord = isPlaying
                binding.btnPlayRecord.isSelected = isPlaying
            }
        })
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentFlipCardViewPagerBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().changeStatusBarColor(ContextCompat.getColor(requireContext(), R.color.learning_room_color))
        // Each new card list rebuilds the adapter; cards with other statuses never reach the
        // pager.
        flashcardViewModel.flashcards.observe(viewLifecycleOwner) { flashcards ->
            val availableBlocks = flashcards.filter {
                it.completionStatus == CompletionStatus.COMPLETED.value || it.completionStatus == CompletionStatus.IN_PROGRESS.value
            }
            blocks.apply { clear(); addAll(availableBlocks) }
            initAdapter()
            setAdapter()
            Timber.tag("MainFlashCardFragment").d("flashcards $flashcards")
        }
        binding.navigation.listener = this
        binding.navigation.setRightImageButtonVisibilityInvisible(false)
        binding.navigation.setRightImageButtonMargin(0, 50, 8, 0)
        binding.viewPager.setPageTransformer(true, CardFlipPageTransformer().apply {
            isScalable = true
            flipOrientation = 2
        })

        // Toggles playback of the last recording; playing it stops course audio first
        // (startPlayingYourRecording calls stopPlayer).
        binding.btnPlayRecord.setOnClickListener {
            if (recordingPlayer.isPlaying) {
                stopPlayer()
                binding.btnPlayRecord.isSelected = false
            } else {
                startPlayingYourRecording()
            }
        }

        // Toggle: the first press starts recording, asking for the microphone permission first if
        // needed, and the second press stops it. Once stopped, the playback button is revealed.
        binding.playStopCheckBox.setOnClickListener {
            if (!isRecording) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(), android.Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The launcher callback runs the same start steps only if the user grants the
                    // permission; if refused, nothing is recorded.
                    requestPermissionLauncher.launch(android.Manifest.permission.RECORD_AUDIO)
                } else {
                    initMediaRecorder()
                    stopPlayer()
                    startRecording()
                    binding.playStopCheckBox.isChecked = true
                    isRecording = true

                }
            } else {
                binding.btnPlayRecord.isVisible = true

                binding.playStopCheckBox.isChecked = false
                isRecording = false
                stopRecording()
                isRecorded = true

            }

        }

        // Shrink the pager so it does not overlap textView3
        binding.viewPager.post {
            if(binding.viewPager.height > binding.textView3.top - binding.viewPager.top){
                binding.viewPager.layoutParams.height =  binding.textView3.top - binding.viewPager.top
                binding.viewPager.requestLayout()
            }
        }

        // A flip-next event only advances one page; otherwise only a successful event moves on to
        // the next card through showNextCard.
        setRxDisposable(RxBus.listen(RxBusEvent.FlipCardNavigation::class.java).subscribe { consumer ->
            if (consumer.onFlipPressedNext) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
            } else {
                if (consumer.onSuccess) {
                    showNextCard()
                }
            }
        })

    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is started,
     * as the Activity Result API requires.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            initMediaRecorder()
            stopPlayer()
            startRecording()
            binding.playStopCheckBox.isChecked = true
            isRecording = true
        }
    }

    /**
     * Shows only unfinished cards while any remain, and the whole list once all are completed.
     * Example: blocks A (COMPLETED) and B (IN_PROGRESS) give an adapter with only B.
     */
    private fun initAdapter() {
        isDragging = false
        blocks.filter { it.completionStatus != CompletionStatus.COMPLETED.value }
            .takeIf { filter -> filter.isNotEmpty() }?.let {
                adapter = CardFlipPagerAdapter(it, this)
            } ?: kotlin.run {
            adapter = CardFlipPagerAdapter(blocks, this)
        }
    }

    /**
     * The page listener is detached while the adapter is swapped, so setCurrentItem here does not
     * trigger onPageSelected. The even/odd button and swipe rules are therefore applied by hand
     * below.
     */
    private fun setAdapter() {
        stopPlayer()
        isPausing = false
        binding.viewPager.removeOnPageChangeListener(this)
        binding.viewPager.adapter = adapter
        binding.viewPager.setCurrentItem(this.currentItem, false)
        if (binding.viewPager.currentItem % 2 == 0) {
            binding.navigation.setRightImageButtonVisibilityInvisible(false)
            binding.viewPager.allowedSwipeDirection = CustomViewPager.SwipeDirection.RIGHT
        } else {
            binding.navigation.setRightImageButtonVisibilityInvisible(true)
            binding.viewPager.allowedSwipeDirection = CustomViewPager.SwipeDirection.LEFT
        }
        binding.viewPager.addOnPageChangeListener(this)
    }

    /**
     * Any in-progress recording is ended first. The pager advances one page while one remains; on
     * the last page it goes back to page 0 and rebuilds the deck, which drops cards just marked
     * completed. An empty block list leaves the screen.
     */
    private fun showNextCard() {
        stopRecording()
        isRecorded = false
        isRecording = false
        if (blocks.isNotEmpty()) {
            // Example: with adapter count 4, pages 0 to 2 advance and page 3 triggers the rebuild.
            if (binding.viewPager.currentItem < (adapter?.count ?: 0) - 1) {
                // Leaving an odd page hides the recording playback button.
                if (binding.viewPager.currentItem % 2 != 0) {
                    binding.btnPlayRecord.isVisible = false
                }
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
            } else {
                binding.btnPlayRecord.isVisible = false
                currentItem = 0
                initAdapter()
                setAdapter()
            }
        } else {
            findNavController().navigateUp()
        }
    }


    private fun startPlayingYourRecording() {
        FirebaseAnalyticsUtil.logEvent(FirebaseEvent.FlashcardPlayback)

        isPausing = false
        isPlayingRecord = true
        stopPlayer()
        // Plays whatever file output points to; each new recording overwrites this same cache
        // file.
        recordingPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(output))))
        recordingPlayer.prepare()
        recordingPlayer.playWhenReady = true


    }

    private fun initMediaRecorder() {
        // Uses the same file name every time, so only the latest recording is kept.
        val outputFile = File(requireContext().cacheDir, "recording.mp3")
        output = outputFile.absolutePath
        // The Context-taking constructor is used from API 31 (S) onward; older versions use the
        // no-argument one.
        mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(requireContext())
        } else {
            MediaRecorder()
        }
        // MediaRecorder requires this order: source, then format, then encoder, then output file,
        // all before prepare().
        mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        mediaRecorder?.setOutputFile(output)
    }

    private fun startRecording() {
        FirebaseAnalyticsUtil.logEvent(FirebaseEvent.FlashcardRecord)
        binding.btnPlayRecord.isSelected = false
        binding.btnPlayRecord.isVisible = false
        // If prepare or start fails, the recorder is released and nulled so later stop calls have
        // nothing to act on.
        try {
            mediaRecorder?.prepare()
            mediaRecorder?.start()
            stopPlayer()
            Toast.makeText(requireContext(), "Recording started!", Toast.LENGTH_SHORT).show()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            mediaRecorder?.release()
            mediaRecorder = null
        } catch (e: IOException) {
            e.printStackTrace()
            mediaRecorder?.release()
            mediaRecorder = null
        }
    }

    private fun stopRecording() {
        try {
            // stop() can throw a RuntimeException, for example when little or no audio was
            // captured. It is caught so that release still runs.
            mediaRecorder?.stop()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        mediaRecorder?.release()
        mediaRecorder = null
    }

    /**
     * Tears down the recorder, server, timer and both players; the players cannot be used after
     * this.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopRecording()
        server?.stop()
        timer?.cancel()
        player.release()
        recordingPlayer.release()
    }

    override fun onLeftPressedButton() {
        onBackPressed()
    }

    override fun onLeftPressedLbl() {
        onBackPressed()
    }

    /**
     * Each card has two pages, so page index / 2 gives the card index (page 5 gives card 2). The
     * review screen receives all block ids and the chosen card id.
     */
    override fun onRightPressedButton() {
        adapter?.listOfContent?.getOrNull(binding.viewPager.currentItem / 2)?.let {
            // Guards against navigating when the fragment is no longer attached.
            if (isAdded && activity != null) findNavController().navigate(
                FlipCardViewPagerFragmentDirections.actionFlipCardToReviewAudioFragment(session.selectedCourseId, blocks.map { it.id }
                    .toIntArray(), 0, 0, it.id)
            )
        }
    }

    override fun onRightPressedLbl() {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Applies the same even/odd rules as setAdapter and stops any audio when the page changes.
     */
    override fun onPageSelected(position: Int) {
        currentItem = position
        if (position % 2 == 0) {
            binding.navigation.setRightImageButtonVisibilityInvisible(false)
            binding.viewPager.allowedSwipeDirection = CustomViewPager.SwipeDirection.RIGHT
        } else {
            binding.navigation.setRightImageButtonVisibilityInvisible(true)
            binding.viewPager.allowedSwipeDirection = CustomViewPager.SwipeDirection.LEFT
        }
        stopPlayer()
    }

    /**
     * Saves the page when a drag starts and, once scrolling settles, logs an analytics event only
     * if the page actually changed.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING && !isDragging) {
            isDragging = true
            previousPage = binding.viewPager.currentItem
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            isDragging = false
            if (previousPage != binding.viewPager.currentItem) {
                // Even and odd landing pages log different events.
                if (binding.viewPager.currentItem % 2 == 0) {
                    FirebaseAnalyticsUtil.logEvent(FirebaseEvent.FlashcardDown)
                } else {
                    FirebaseAnalyticsUtil.logEvent(FirebaseEvent.FlashcardUp)
                }

            }
        }
    }

    /**
     * Stops course audio, recording playback and the decrypting server together. Every new
     * playback calls it first, so only one source plays at a time.
     */
    private fun stopPlayer() {
        binding.btnPlayRecord.isSelected = false
        player.stop()
        recordingPlayer.stop()
        server?.stop()
        isPausing = false
    }

    override fun onPause() {
        super.onPause()
        // Only course-audio playback through the server is stopped on pause; recording playback is
        // not checked here.
        if (server != null && player.isPlaying) {
            isPausing = true
            stopPlayer()
        }
    }

    /**
     * Prefers the downloaded file when it exists and otherwise uses the remote URL. The server
     * decrypts either one with a cipher built from the audio's IV. If getURL returns null, nothing
     * plays.
     */
    private fun startPlayer(courseAudio: CourseAudio, position: Long) {
        val audioFile = DownLoadCourseAudioWorkManager.getAudioFile(requireContext(), courseAudio.audioFile.id, courseAudio.courseId)
        binding.btnPlayRecord.isSelected = false
        stopPlayer()
        server = LocalSingleHttpServer().apply {
            setCipherFactory(CTRCipherFactory(courseAudio.audioFile.ivBase64 ?: ""))
            start()
        }
        server?.let {
            val ctrUrl = if (audioFile.exists()) audioFile.path else courseAudio.audioFile.ctrUrl
            val ctr = it.getURL(ctrUrl)
            if (ctr != null) {
                player.setMediaItem(MediaItem.fromUri(ctr))
                player.prepare()
                // Seeks to the card's start time, in milliseconds.
                player.seekTo(position)
                player.playWhenReady = true
            }
        }
    }

    /**
     * If no course audio contains this card, nothing happens. Times are in seconds: start 12.5 and
     * end 15.25 give a 2750 ms limit and a seek to 12500 ms.
     */
    private fun startPlay(flashCards: FlashCard) {
        audios.firstOrNull { c -> c.flashCards.any { it.id == flashCards.id } }?.let { courseAudio ->
            limitTime = ((flashCards.endTime - flashCards.startTime) * 1000.0).roundToLong()
            timer = object : CountDownTimer(limitTime, 100) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    stopPlayer()
                }

            }
            startPlayer(courseAudio, (flashCards.startTime * 1000.0).toLong())
        }
    }

    /**
     * A card that is already completed just advances. Otherwise the status and a timestamp are
     * saved first, and the result callback then updates the UI thread.
     */
    override fun onYesButtonClick(position: Int, flashCard: FlashCard) {
        val completedFlashcard = FlashCardStatus(flashCard.id, CompletionStatus.COMPLETED.value, Date().time)
        if (flashCard.completionStatus == CompletionStatus.COMPLETED.value) {
            showNextCard()
        } else {
            mainViewModel.updateUserFlashcard(completedFlashcard) {
                // If the fragment is detached when the save finishes, activity is null and nothing
                // in this block runs.
                activity?.runOnUiThread {
                    // Updating the local object lets the next initAdapter filter leave this card
                    // out.
                    flashCard.completionStatus = CompletionStatus.COMPLETED.value
                    showNextCard()
                    // Checked after advancing, so the congratulation dialog appears once the last
                    // card in the list is completed.
                    if (blocks.all { it.completionStatus == CompletionStatus.COMPLETED.value }) {
                        MTDialog.show(
                            requireActivity(), getString(R.string.bravo), getString(R.string.msg_completed_all_flashcards), getString(R.string.msg_ok_thanks)
                        )
                    }
                }
            }
        }

    }

    override fun onDoItBetterButtonClick(position: Int, flashCard: FlashCard) {
        showNextCard()
    }

    override fun onFlip(position: Int, flashCard: FlashCard) {
        showNextCard()
    }

    /**
     * Toggles the card's audio: pressing while playing stops it, otherwise the card's clip is
     * started.
     */
    override fun onHeadPhoneClicked(flashCard: FlashCard, headPhoneImageView: ImageView) {
        if (player.isPlaying) {
            stopPlayer()
            isPausing = true
        } else {
            startPlay(flashCard)
        }
    }

}
