/*
 * Plays lesson audio for review in one of three modes, chosen by the navigation arguments: the
 * course's whole review audio when phraseId and flashcardId are both zero, a single phrase clip
 * when phraseId is set, or a run of flashcards from one building block when flashcardId is set.
 * The view model's courseAudios and courseData fill the lists, labels and seekbar, and the play
 * button calls startPlay, which hands off to loadPhrases, startPlayFlashcard or the review-audio
 * branch. Each source goes through a LocalSingleHttpServer with a CTR cipher factory into one
 * shared ExoPlayer, using the downloaded file when it exists and the remote URL otherwise.
 * Displayed time comes from CountDownTimerExt timers, not from the player position; the player
 * listener starts and pauses them. The seekbar's progress is shared state that decides where the
 * next play resumes.
 */
package com.zenlalin.michelthomasapp.ui.reviewaudio

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentReviewAudioBinding
import com.zenlalin.michelthomasapp.models.AudioFile
import com.zenlalin.michelthomasapp.models.Course
import com.zenlalin.michelthomasapp.models.CourseAudio
import com.zenlalin.michelthomasapp.models.FlashCard
import com.zenlalin.michelthomasapp.models.PhraseSimple
import com.zenlalin.michelthomasapp.models.formattedPhraseText
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.CTRCipherFactory
import com.zenlalin.michelthomasapp.utils.CountDownTimerExt
import com.zenlalin.michelthomasapp.utils.Utils
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor
import com.zenlalin.michelthomasapp.utils.toFormattedTime
import com.zenlalin.michelthomasapp.views.LearningRoomSeekbar
import com.zenlalin.michelthomasapp.work.DownLoadCourseAudioWorkManager
import com.zenlalin.michelthomasapp.work.DownLoadReviewAudioWorkManager

import fr.maxcom.http.LocalSingleHttpServer

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlin.math.roundToLong

/**
 * Screen that plays review, phrase or flashcard audio and tracks its progress on a
 * LearningRoomSeekbar.
 */
class ReviewAudioFragment : BaseFragment<FragmentReviewAudioBinding>() {

    private val args by navArgs<ReviewAudioFragmentArgs>()

    private val viewModel by viewModel<ReviewAudioViewModel>()

    /**
     * Lesson audios for phrase or flashcard mode, filled by the observer in onCreate; in
     * review-audio mode it stays empty, which is why the play button also checks the mode.
     */
    private val audios = mutableListOf<CourseAudio>()
    /**
     * Flashcards of one building block that are listed in args.flashcardIds, in lesson order;
     * their durations placed end to end make up the seekbar timeline in flashcard mode.
     */
    val flashcards = mutableListOf<FlashCard>()

    /**
     * Pending delayed start of the next flashcard, kept so that pausing and onDestroy can remove
     * it.
     */
    var runnable: Runnable? = null
    lateinit var player: ExoPlayer
    /**
     * In flashcard mode, the seconds of all flashcards before the current one; in review mode it
     * is set from the saved timestamp in courseData.
     */
    var timePlayed = 0.0
    /**
     * Timer for the whole timeline that writes the current time label and seekbar progress every
     * 50 ms.
     */
    var countDownTimer: CountDownTimerExt? = null
    /**
     * Per-card timer; when it finishes, one flashcard's clip ends and the next is queued.
     */
    private var countDownTimerFlashcard: CountDownTimerExt? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * While true, the player listener leaves the play button and dragging alone, so the short
     * pauses between cards do not flip the UI.
     */
    var isPlayingFlashcard = false
    /**
     * Only one server is kept; every new media source stops the old one and creates a fresh one.
     */
    private var server: LocalSingleHttpServer? = null

    private var course: Course? = null
    private var currentFlashcard: FlashCard? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before any observer is registered, so the observers below receive the
        // result.
        viewModel.loadData(args.courseId)

        player = Utils.newExoPlayer(requireContext(), true).also {
            it.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    // In flashcard mode the button and dragging state are set by the click handler
                    // and the card timer instead.
                    if (!isPlayingFlashcard) {
                        _binding?.audioProgressBar?.draggingEnabled = !isPlaying
                        _binding?.bgBtnPlayPause?.isSelected = isPlaying
                    }
                    // Timers follow the player's actual playing state, so buffering or a pause
                    // also freezes the displayed time.
                    if (isPlaying) {
                        countDownTimer?.start()
                        countDownTimerFlashcard?.start()
                    } else {
                        countDownTimer?.pause()
                        countDownTimerFlashcard?.pause()
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    // Only in review-audio mode: the seekbar maximum becomes the player duration
                    // in seconds, e.g. 125000 ms gives 125.0, and both time labels show that
                    // total.
                    if (playbackState == Player.STATE_READY && args.phraseId == 0 && args.flashcardId == 0) {
                        // The comparison stops repeated READY states, such as after a seek, from
                        // resetting the labels.
                        if (player.duration / 1000f != _binding?.audioProgressBar?.maxProgress ?: 0f) {
                            _binding?.audioProgressBar?.maxProgress = player.duration / 1000f
                            _binding?.audioProgressBar?.maxDraggingProgress = player.duration / 1000f
                            _binding?.tvCurrentTime?.text = (player.duration.toFloat() / 1000.0).toFormattedTime()
                            _binding?.tvTotalTime?.text = (player.duration.toFloat() / 1000.0).toFormattedTime()
                        }
                    }
                }
            })
        }

        // Observed with the fragment's own lifecycle, so the audio and flashcard lists are built
        // once per fragment and not per view.
        viewModel.courseAudios.observe(this) {
            if (args.phraseId != 0) {
                audios.clear()
                // Phrase mode keeps only the audios that contain the requested phrase.
                audios.addAll(it.filter { courseAudio ->
                    courseAudio.phrases.any { phrase -> phrase.id == args.phraseId }
                })
            } else if (args.flashcardId != 0) {
                // The flashcard is searched across all audios, because its audio is not known yet.
                val flashCard = it.flatMap { courseAudio -> courseAudio.flashCards }.find { f -> f.id == args.flashcardId}
                if (flashCard != null) {
                    currentFlashcard = flashCard
                    audios.clear()
                    // Every audio holding a card of the same building block is kept, since a block
                    // can span several audios.
                    audios.addAll(it.filter { courseAudio ->
                        courseAudio.flashCards.any { f -> f.buildingBlockNumber == flashCard.buildingBlockNumber }
                    })
                    flashcards.clear()
                    // For example, if block 3 has cards 10, 11 and 12 and flashcardIds holds 10
                    // and 12, the list becomes [10, 12] in audio order.
                    flashcards.addAll(audios.flatMap { courseAudio -> courseAudio.flashCards }
                        .filter { f -> f.buildingBlockNumber == flashCard.buildingBlockNumber && args.flashcardIds.contains(f.id) })
                    updateUIFlashcards()
                    initTimerFlashcard()
                }
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FragmentReviewAudioBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().changeStatusBarColor(
            ContextCompat.getColor(requireContext(), R.color.learning_room_color)
        )

        binding.navBtnBack.setOnClickListener {
            onBackPressed()
        }

        // Phrase mode shows the clip length in both labels and sets progress equal to the maximum;
        // startPlay treats progress == maximum as "start from zero", so the first play begins at
        // the clip start.
        viewModel.courseAudios.observe(viewLifecycleOwner) { list ->
            if (args.phraseId != 0) {
                val target =
                    list.flatMap { courseAudio -> courseAudio.phrases }
                        .find { phrase -> phrase.id == args.phraseId }
                if (target != null) {
                    binding.tvTotalTime.text =
                        (target.endTime - target.startTime).toFormattedTime(true)
                    binding.tvCurrentTime.text =
                        (target.endTime - target.startTime).toFormattedTime(true)
                    binding.tvLanguageHeader.text =
                        target.englishText.formattedPhraseText(true)
                    binding.tvLanguage.text =
                        target.targetLanguageText.formattedPhraseText()
                    val maxProgressSeekbar = (target.endTime - target.startTime).toFloat()
                    if (binding.audioProgressBar.maxProgress != maxProgressSeekbar) {
                        binding.audioProgressBar.maxProgress = maxProgressSeekbar
                        binding.audioProgressBar.progress =
                            binding.audioProgressBar.maxProgress.toFloat()
                        binding.audioProgressBar.maxDraggingProgress = (
                            binding.audioProgressBar.maxProgress
                        )
                    }
                } else {
                    // Shown when the phrase is not in the loaded audios.
                    binding.tvTotalTime.text = "00:00:00"
                }
            }
        }
        // first is the Course; second carries the saved timestamp.
        viewModel.courseData.observe(viewLifecycleOwner) { courseData ->
            course = courseData.first
            binding.tvLanguageHeader.text = course?.title
            if (args.phraseId == 0 && args.flashcardId == 0) {
                timePlayed = courseData.second?.timestamp ?: 0.0
                binding.tvLanguage.text = courseData.first.language.title
                // The media item is not replaced while audio is already playing.
                if (!player.isPlaying) {
                    courseData.first.reviewAudio?.let {
                        prepareReviewAudio(it)
                    }
                }
            }
        }
        if (args.phraseId != 0) {
            binding.tvTitle.setText(R.string.phrase_list)
        } else if (args.flashcardId != 0) {
            binding.tvTitle.setText(R.string.flashcards)
        }

        binding.bgBtnPlayPause.setOnClickListener {
            // In phrase or flashcard mode a tap does nothing until the audios are loaded; in
            // review mode it always toggles.
            if (audios.isNotEmpty() || (args.flashcardId == 0 && args.phraseId == 0)) {
                it.isSelected = !it.isSelected
                isPlayingFlashcard = it.isSelected && args.flashcardId != 0
                if (!it.isSelected) {
                    player.pause()
                    // Removing the queued runnable stops the next flashcard from restarting
                    // playback one second after the pause.
                    runnable?.let { runnable -> handler.removeCallbacks(runnable) }
                    countDownTimer?.pause()
                    countDownTimerFlashcard?.pause()
                    binding.audioProgressBar.draggingEnabled = true
                } else {
                    // Dragging stays off during playback because the timers, not the player, own
                    // the progress value.
                    binding.audioProgressBar.draggingEnabled = false
                    startPlay()
                }
            }
        }

        binding.btnInfo.setOnClickListener {
            val action = ReviewAudioFragmentDirections.actionGlobalFactoidFragment(
                null, getString(R.string.review_audio), false, "review_audio.html"
            )
            // The check keeps navigate from running when the fragment is no longer attached.
            if (isAdded && activity != null) {
                findNavController().navigate(action)
            }
        }

        // Show the review audio info screen automatically the first time
        if (!session.isReviewAudioFactoidShow && args.phraseId == 0 && args.flashcardId == 0) {
            session.isReviewAudioFactoidShow = true
            // performClick reuses the button's own navigation code.
            binding.btnInfo.performClick()
        }

        binding.audioProgressBar.onProgressChangedListener = (object :
            LearningRoomSeekbar.OnProgressChangedListener {
            override fun onProgressChange(progress: Float, isDragging: Boolean) {
                binding.tvCurrentTime.text =
                    progress.toDouble().toFormattedTime()
                if (args.flashcardId != 0 && flashcards.isNotEmpty()) {
                    // Show the flashcard whose time range contains the current progress
                    var time = 0.0
                    for (f in flashcards) {
                        // With card durations 2.0 and 3.0 and progress 3.5: the first card fails
                        // (2.0 < 3.5), time becomes 2.0, and the second card matches (5.0 ≥ 3.5).
                        // Progress 0 matches no card, because time < progress fails.
                        if (time < progress && (time + (f.endTime - f.startTime)) >= progress) {
                            if (currentFlashcard != f) {
                                currentFlashcard = f
                                binding.tvLanguageHeader.text = f.englishText?.let { s ->
                                    s.formattedPhraseText(
                                        true
                                    )
                                }
                                binding.tvLanguage.text =
                                    f.targetLanguageText?.let { s -> s.formattedPhraseText() }
                            }
                            break
                        }
                        time += f.endTime - f.startTime
                    }
                }
            }
        })
        // The info button and title icon belong only to review-audio mode.
        if (args.flashcardId != 0 || args.phraseId != 0) {
            binding.tvTitle.setCompoundDrawables(null, null, null, null)
            binding.btnInfo.visibility = View.INVISIBLE
        }
        if (args.flashcardId != 0) {
            updateUIFlashcards()
        }
    }

    /**
     * Called both from the data observer and from onViewCreated, because either may run first; the
     * _binding check covers the observer firing with no view.
     */
    private fun updateUIFlashcards() {
        _binding?.let {
            var totalTime = 0.0
            for (f in flashcards) {
                totalTime += f.endTime - f.startTime
            }
            binding.tvTotalTime.text = totalTime.toFormattedTime(true)
            // The offset of args.flashcardId on the timeline; if that id is not in the list, the
            // offset equals the total.
            var timePlay = 0.0
            for (f in flashcards) {
                if (f.id == args.flashcardId) {
                    break
                }
                timePlay += f.endTime - f.startTime
            }
            binding.audioProgressBar.progress = timePlay.toFloat()
            binding.tvCurrentTime.text = timePlay.toFormattedTime(true)
            binding.tvLanguageHeader.text =
                (currentFlashcard?.englishText ?: "").formattedPhraseText(true)
            binding.tvLanguage.text =
                (currentFlashcard?.targetLanguageText ?: "").formattedPhraseText()
            // The totalTime > 0 check keeps an empty card list from setting the maximum to zero.
            if (totalTime > 0 && binding.audioProgressBar.maxProgress != totalTime.toFloat()) {
                binding.audioProgressBar.maxProgress = totalTime.toFloat()
                binding.audioProgressBar.maxDraggingProgress = binding.audioProgressBar.maxProgress
            }
        }
    }

    /**
     * Builds the whole-timeline timer for flashcard mode, cancelling any earlier one first; the
     * player listener and startPlayFlashcard later start it and set its remaining time.
     */
    private fun initTimerFlashcard() {
        var totalTime = 0.0
        for (f in flashcards) {
            totalTime += f.endTime - f.startTime
        }
        countDownTimer?.cancle()
        countDownTimer =
            object : CountDownTimerExt((totalTime * 1000).roundToLong(), 50) {
                override fun onTimerTick(millisUntilFinished: Long) {
                    _binding?.tvCurrentTime?.text =
                        (totalTime - millisUntilFinished / 1000f).toFormattedTime()
                    _binding?.audioProgressBar?.progress =
                        (totalTime - millisUntilFinished / 1000f).toFloat()
                }

                // At the end of the timeline the player stops and the button returns to the play
                // state, so the next tap restarts from zero.
                override fun onTimerFinish() {
                    player.stop()
                    _binding?.let { b ->
                        b.tvCurrentTime.text = totalTime.toFormattedTime(true)
                        b.audioProgressBar.progress = totalTime.toFloat()
                        b.audioProgressBar.draggingEnabled = true
                        b.bgBtnPlayPause.isSelected = false
                    }
                }
            }
    }


    /**
     * Prepares the review audio without playing it; playWhenReady is false so playback begins only
     * when startPlay is called.
     */
    private fun prepareReviewAudio(
        audio: AudioFile
    ) {
        val audioFile = DownLoadReviewAudioWorkManager.getAudioFile(
            requireContext(), audio.id,
        )
        // The previous server is stopped before a new one takes its place.
        server?.stop()
        server = LocalSingleHttpServer()
        server?.setCipherFactory(CTRCipherFactory(audio.ivBase64 ?: ""))
        server?.start()
        // Play the downloaded file if present, otherwise stream it
        server?.getURL(
            if (audioFile.exists()) audioFile.path else audio.ctrUrl
        )?.let {
            player.setMediaItem(MediaItem.fromUri(it))
            player.prepare()
            player.playWhenReady = false
        }
    }

    /**
     * Same server route as prepareReviewAudio, but for lesson audio, and it starts playing at
     * timeStart milliseconds.
     */
    private fun startPlayer(
        courseAudio: CourseAudio,
        timeStart: Long
    ) {
        val audioFile =
            DownLoadCourseAudioWorkManager.getAudioFile(
                requireContext(),
                courseAudio.audioFile.id,
                courseAudio.courseId
            )
        // The player is stopped before the old server goes away.
        player.stop()
        server?.stop()
        server = LocalSingleHttpServer()
        server?.setCipherFactory(CTRCipherFactory(courseAudio.audioFile.ivBase64 ?: ""))
        server?.start()
        server?.getURL(
            if (audioFile.exists()) audioFile.path else courseAudio.audioFile.ctrUrl
        )?.let {
            player.setMediaItem(MediaItem.fromUri(it))
            player.prepare()
            // The seek is issued after prepare, so playback starts at the phrase or card position.
            player.seekTo(timeStart)
            player.playWhenReady = true
        }
    }

    /**
     * Writes a decrypted copy of the file into the "decoded" external files folder on the IO
     * dispatcher, skipping the work when that copy already exists.
     */
    private fun decodeFile(file: File, key: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val decodedFile = File(requireContext().getExternalFilesDir("decoded"), file.name)
            if (!decodedFile.exists()) {
                val cipherFactory = CTRCipherFactory(key)
                cipherFactory.decodeToFile(file, decodedFile)
            }
        }
    }

    /**
     * Picks the play routine from the navigation arguments; review-audio mode needs
     * course.reviewAudio to be loaded.
     */
    private fun startPlay() {
        if (args.phraseId != 0) {
            val courseAudio = audios.find { courseAudio ->
                courseAudio.phrases.any { phrase -> phrase.id == args.phraseId }
            }
            if (courseAudio != null) {
                // first finds a match here, because the find above chose this audio for containing
                // the phrase.
                val phrase = courseAudio.phrases.first { phrase -> phrase.id == args.phraseId }
                loadPhrases(phrase, courseAudio)
            }
        } else if (args.flashcardId != 0) {
            startPlayFlashcard()
        } else if (course?.reviewAudio != null) {
            // Restart from the beginning when the previous playback reached the end
            var timeStart =
                if (binding.audioProgressBar.progress == binding.audioProgressBar.maxProgress) {
                    0f
                } else {
                    binding.audioProgressBar.progress
                }
            // For example, a maximum of 125.0 gives a timer of 125000 ms.
            val timerDuration = (binding.audioProgressBar.maxProgress * 1000).roundToLong()
            player.seekTo((timeStart * 1000).toLong())
            player.play()
            binding.bgBtnPlayPause.isSelected = true
            countDownTimer = object :
                CountDownTimerExt((timerDuration), 50) {
                override fun onTimerTick(millisUntilFinished: Long) {
                    _binding?.tvCurrentTime?.text =
                        ((timerDuration - millisUntilFinished) / 1000.0).toFormattedTime()
                    _binding?.audioProgressBar?.progress =
                        (timerDuration - millisUntilFinished) / 1000f
                }

                override fun onTimerFinish() {
                    player.stop()
                    _binding?.let { b ->
                        b.tvCurrentTime.text =
                            (timerDuration / 1000.0).toFormattedTime(true)
                        b.audioProgressBar.progress = b.audioProgressBar.maxProgress
                        b.audioProgressBar.draggingEnabled = true
                        b.bgBtnPlayPause.isSelected = false
                    }
                }
            }
            // Remaining time is what is left after timeStart, e.g. a maximum of 125.0 and a start
            // of 40.0 give 85000 ms.
            countDownTimer?.remainingTime = ((binding.audioProgressBar.maxProgress - timeStart) * 1000).roundToLong()
            countDownTimer?.start()
        }
    }

    /**
     * Plays one phrase clip. Its length in ms is found by rounding the end and start separately,
     * e.g. 15.6 and 12.345 give 15600 − 12345 = 3255 ms.
     */
    private fun loadPhrases(phrase: PhraseSimple, audio: CourseAudio) {
        countDownTimer =
            object : CountDownTimerExt(
                ((phrase.endTime * 1000L).roundToLong() - (phrase.startTime * 1000L).roundToLong()),
                50
            ) {
                override fun onTimerTick(millisUntilFinished: Long) {
                    _binding?.tvCurrentTime?.text = (
                        ((phrase.endTime * 1000L).roundToLong() - (phrase.startTime * 1000L).roundToLong() - millisUntilFinished) / 1000.0
                    ).toFormattedTime()
                    _binding?.audioProgressBar?.progress =
                        ((phrase.endTime * 1000L).roundToLong() - (phrase.startTime * 1000L).roundToLong() - millisUntilFinished) / 1000f
                }

                override fun onTimerFinish() {
                    player.stop()
                    _binding?.let { b ->
                        b.tvCurrentTime.text =
                            (phrase.endTime - phrase.startTime).toFormattedTime(true)
                        b.audioProgressBar.progress = b.audioProgressBar.maxProgress
                        b.audioProgressBar.draggingEnabled = true
                        b.bgBtnPlayPause.isSelected = false
                    }
                }
            }
        // When resuming mid-clip, the elapsed progress is subtracted, e.g. progress 1.2 leaves
        // 3255 − 1200 = 2055 ms.
        countDownTimer?.remainingTime = (
            if (binding.audioProgressBar.progress != binding.audioProgressBar.maxProgress)
                (((phrase.endTime * 1000L).roundToLong() - (phrase.startTime * 1000).roundToLong()) - (binding.audioProgressBar.progress * 1000L).toLong()) else
                ((phrase.endTime * 1000L).roundToLong() - (phrase.startTime * 1000L).roundToLong())
        )
        val timeStart =
            if (binding.audioProgressBar.progress == binding.audioProgressBar.maxProgress) {
                0f
            } else {
                binding.audioProgressBar.progress
            }
        // Seeks to the phrase start plus the offset, e.g. (12.345 + 1.2) × 1000 = 13545 ms.
        startPlayer(audio, ((phrase.startTime + timeStart) * 1000).roundToLong())
    }

    /**
     * Plays the card under the current seekbar position by itself, then re-queues itself one
     * second after that card ends, stepping through the list.
     */
    fun startPlayFlashcard() {
        var offset = 0.0
        timePlayed = 0.0
        val timeStart =
            if (binding.audioProgressBar.progress == binding.audioProgressBar.maxProgress) {
                0f
            } else {
                binding.audioProgressBar.progress
            }
        // Find the flashcard at the current position; timePlayed becomes the time before it
        var targetFlashcard: FlashCard? = null
        for (f in flashcards) {
            // With durations 2.0 and 3.0 and timeStart 2.0: the first test, 2000 > 2000, fails and
            // timePlayed becomes 2.0; the second card is chosen. A position exactly on a boundary
            // therefore starts the later card.
            if (((timePlayed + f.endTime - f.startTime) * 1000).toLong() > (1000 * timeStart).toLong()) {
                targetFlashcard = f
                break
            }
            timePlayed += f.endTime - f.startTime
        }
        val element = targetFlashcard
        if (element != null) {
            countDownTimerFlashcard =
                object : CountDownTimerExt(
                    ((element.endTime - element.startTime) * 1000).toLong(),
                    100
                ) {
                    override fun onTimerTick(millisUntilFinished: Long) {

                    }

                    // Moving progress to this card's end makes the next call land on the following
                    // card, because of the strict comparison above.
                    override fun onTimerFinish() {
                        countDownTimer?.pause()
                        player.pause()
                        _binding?.audioProgressBar?.progress =
                            (timePlayed + element.endTime - element.startTime).toFloat()
                        // Continue with the next flashcard after a short pause
                        if (flashcards.indexOf(element) < flashcards.size - 1) {
                            runnable = Runnable {
                                // The queued start is skipped once the fragment is detached.
                                if (!isDetached) {
                                    startPlayFlashcard()
                                }
                            }
                            handler.postDelayed(runnable!!, 1000)
                        } else {
                            isPlayingFlashcard = false
                            _binding?.audioProgressBar?.draggingEnabled = true
                            _binding?.bgBtnPlayPause?.isSelected = false
                        }
                    }

                }
            if (binding.audioProgressBar.progress != binding.audioProgressBar.maxProgress) {
                // Seconds already played inside the card, e.g. progress 3.5 with timePlayed 2.0
                // gives 1.5.
                offset = binding.audioProgressBar.progress - timePlayed
            }
            // The card timer gets the card length minus that offset, e.g. 3000 − 1500 = 1500 ms.
            countDownTimerFlashcard?.remainingTime = (
                countDownTimerFlashcard!!.millisInFuture - (offset * 1000).toLong()
            )
            if (binding.audioProgressBar.progress != binding.audioProgressBar.maxProgress) {
                // The timeline timer is given what is left of the whole run, so its ticks continue
                // from the current position.
                countDownTimer?.remainingTime = (
                    ((binding.audioProgressBar.maxProgress - binding.audioProgressBar.progress) * 1000).toLong()
                )
            } else {
                countDownTimer?.remainingTime = (
                    countDownTimer!!.millisInFuture
                )
            }
            val audio =
                audios.first { courseAudio -> courseAudio.flashCards.any { it.id == element.id } }
            // Playback begins at the card's start in its audio plus the offset inside the card.
            startPlayer(audio, ((element.startTime + offset) * 1000).toLong())
            binding.tvLanguageHeader.text = element.englishText?.let {
                it.formattedPhraseText(true)
            }
            binding.tvLanguage.text = element.targetLanguageText?.let {
                it.formattedPhraseText()
            }
        }

    }

    /**
     * Releases the player, drops any queued next-card start, stops the server and cancels both
     * timers.
     */
    override fun onDestroy() {
        super.onDestroy()
        player.release()
        runnable?.let { handler.removeCallbacks(it) }
        server?.stop()
        countDownTimer?.cancle()
        countDownTimerFlashcard?.cancle()
    }
}
