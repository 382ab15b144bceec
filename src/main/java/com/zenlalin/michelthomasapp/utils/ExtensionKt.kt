/*
 * Extension helpers for an Android UI layer. They cover dp/px/sp conversion, 12/24-hour mapping,
 * toasts, status bar colour, keyboard handling, rounded view outlines, and parsing of names and
 * HTML colours. Number-range EditTexts chain filterMin, setTextMin and setUnderlineColor: text
 * that is out of range or not a number turns the underline red and is replaced by the minimum.
 * Duration helpers turn seconds into "2h", "1h5m" or "01:02:05" text. They build on
 * toFormattedString, which rounds first and then drops decimals when the result is whole.
 */
package com.zenlalin.michelthomasapp.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.text.InputFilter
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.ui.MainActivity

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlin.math.pow
import kotlin.math.roundToLong


/**
 * The fractional part is truncated rather than rounded, so 3 dp at density 2.75 gives 8 px.
 */
fun Int.dpToPx(displayMetrics: DisplayMetrics): Int = (this * displayMetrics.density).toInt()

fun Float.dpToPx(displayMetrics: DisplayMetrics): Float = this * displayMetrics.density

fun Int.pxToDp(displayMetrics: DisplayMetrics): Int = (this / displayMetrics.density).toInt()

fun Float.pxToSp(displayMetrics: DisplayMetrics): Float = this / displayMetrics.scaledDensity

fun Int.pxToSp(displayMetrics: DisplayMetrics): Float = toFloat().pxToSp(displayMetrics)


/**
 * Maps a 1 to 12 PM hour to 24-hour form: 1 becomes 13, and 12 becomes 24, which is folded back to
 * 12.
 */
fun Int.pm(hour: Int = this + 12): Int = if (hour == 24) 12 else hour

/**
 * Maps a 1 to 12 AM hour to 24-hour form, where only 12 changes (to 0).
 */
fun Int.am(hour: Int = this): Int = if (hour == 12) 0 else hour

/**
 * Inverse of pm: 13 gives 1, and 12 gives 12 rather than 0.
 */
fun Int.pmToOriginal(hour: Int = this): Int = if (hour - 12 == 0) 12 else hour - 12

/**
 * Inverse of am: 0 gives 12, and every other hour is unchanged.
 */
fun Int.amToOriginal(hour: Int = this): Int = if (hour == 0) 12 else hour


fun Context.showToast(message: String, isShort: Boolean = false) {
    Toast.makeText(this, message, if (isShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
}

fun Activity.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * The color argument is a colour resource id, resolved with ContextCompat.getColor in the
 * non-MainActivity branch; MainActivity receives the id unchanged.
 */
fun Activity.changeStatusBarColor(color: Int, lightStatusBar: Boolean = false) {
    if (this is MainActivity) {
        setStatusBarColorWithAnim(color, lightStatusBar)

    } else {
        window.statusBarColor = ContextCompat.getColor(this, color)
    }
}


fun Int.withAlpha(alpha: Int): Int {
    require(alpha in 0..255)
    // Replaces only the top byte, so 0xFF112233.withAlpha(128) gives 0x80112233.
    return this and 0x00ffffff or (alpha shl 24)
}

fun Context.runOnUiThread(f: Context.() -> Unit) {
    // Runs the block inline when already on the main looper; otherwise it is posted to
    // ContextHelper.handler.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        f()
    } else {
        ContextHelper.handler.post { f() }
    }
}


//EditText
fun EditText.inputFilterNumberRange(range: IntRange) {
    filterMin(range.first)
    // Assigning a new array replaces any filters set earlier on this EditText, such as a max
    // length.
    filters = arrayOf<InputFilter>(InputFilterMax(range.last))
}

fun EditText.filterMin(min: Int) {
    setOnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            setTextMin(min)
            context.hideSoftKeyboard(this)
        }
    }
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            setTextMin(min)
            context.hideSoftKeyboard(this)
        }
        // Returning false leaves the IME action unconsumed, so the default Done handling still
        // runs.
        return@setOnEditorActionListener false
    }
}

/**
 * Runs when focus is lost or Done is pressed. Text that is empty or not an integer fails toInt, is
 * replaced by min and marked red. Valid text is first reset to grey and turns red only when it is
 * below min.
 */
fun EditText.setTextMin(min: Int) {
    try {
        val input = text.toString().toInt()
        setUnderlineColor(ContextCompat.getColor(context, R.color.mt_unique_grey))
        if (input < min) {
            setText(min.toString())
            setUnderlineColor(Color.RED)
        }
    } catch (e: Exception) {
        setUnderlineColor(Color.RED)
        setText(min.toString())
    }
}

fun Context.hideSoftKeyboard(editText: EditText){
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(editText.windowToken, 0)
}

fun EditText.setUnderlineColor(color: Int) {
    // mutate() keeps the tint from reaching other views that share the same background drawable
    // state.
    background.mutate().run {
        // BlendModeColorFilter exists only from API 29, so older devices use the PorterDuff
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
        } else {
            setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }
}
//EditText

//String
fun String.isEmailValid(): Boolean {
    return !TextUtils.isEmpty(this) &&
            Patterns.EMAIL_ADDRESS.matcher(this)
                .matches()
}

/**
 * Valid only when all three checks pass: at least 8 characters, at least one digit, and at least
 * one of the listed punctuation characters.
 */
fun String.isValidPassword(): Boolean {
    var isValid = false;
    if (this.length >= 8) {
        val pattern = Pattern.compile(".*[0-9].*", Pattern.CASE_INSENSITIVE);
        if (pattern.matcher(this).matches()) {
            val pattern2 = Pattern.compile(
                ".*[~!@#\$%\\^&*()\\-_=+\\|\\[{\\]};:'\",<.>/?].*"
            );
            val result = pattern2.matcher(this).matches();
            if (result) {
                isValid = true
            }
        }
    }
    return isValid;
}
//String

//keyboard
fun View.openKeyboard() {
    context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
        (it as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.closeKeyboard() {
    context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
        (it as InputMethodManager).hideSoftInputFromWindow(
            windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
}


//view
fun View.applyRoundCorners() {
    outlineProvider = RoundCornersOutlineProvider(context, RoundCornersOutlineProvider.Corners.All)
    clipToOutline = true
}

fun View.applyTopRoundCorners() {
    outlineProvider = RoundCornersOutlineProvider(context, RoundCornersOutlineProvider.Corners.Top)
    clipToOutline = true
}
//view

//canvas
fun Canvas.drawLine(startX: Double, startY: Double, stopX: Double, stopY: Double, paint: Paint) {
    drawLine(startX.toFloat(), startY.toFloat(), stopX.toFloat(), stopY.toFloat(), paint)
}
//canvas

//firstName and lastName
fun String.firstName(): String {
    return try {
        // split always returns at least one element, so index 0 never throws; an empty string
        // gives "".
        split(" ")[0]
    } catch (e: Exception) {
        ""
    }
}

fun String.lastName(): String {
    return try {
        // A single word has no second element, so the exception path returns ""; "A B C" gives
        // "B", not "B C".
        split(" ")[1]
    } catch (e: Exception) {
        ""
    }
}
//firstName and lastName


fun Double.secondsToTime(round: Boolean = true): String {
    // Rounded mode rounds whole hours half-up: 5400 s gives "2h", 1800 s gives "1h" and 1799 s
    // gives "30m". The minute figure is total minutes, not a remainder.
    return if (round){
        val hours = (this / (60 * 60)).roundToLong()
        val minutes = (this / (60)).roundToLong()
        if (hours > 0) "${hours.toDouble().toFormattedString(1)}h" else "${minutes.toDouble().toFormattedString(1)}m"
    } else {
        // Exact mode truncates: 3900 s gives "1h5m" and 3600 s gives "1h". Under one minute, numM
        // is 0, so 30 s gives "0h".
        val numH = this.roundToLong() / 3600
        val numM: Long = this.roundToLong() / 60 % 60
        if (numM == 0L) "${numH}h" else {
            if (numH > 0) "${numH}h${numM}m" else "${numM}m"
        }
    }
}


fun Double.toFormattedString(maxDecimalNumber: Int = 2): String {
    // Rounds to the given number of decimals before formatting
    val roundedValue = (this * 10.0.pow(maxDecimalNumber)).roundToLong() / 10.0.pow(maxDecimalNumber)
    // A whole rounded value, or zero decimals, uses the integer pattern. For example, 3.0 gives
    // "3" and 1234.5 with 2 decimals gives "1,234.50". Separators follow the default locale.
    val formatter: DecimalFormat = if (roundedValue.toLong().toDouble() == roundedValue || maxDecimalNumber < 1) {
        DecimalFormat("###,###,###,##0")
    } else {
        DecimalFormat("###,###,###," + """##0.${(1..maxDecimalNumber).joinToString("") { "0" }}""")
    }
    return formatter.format(roundedValue)
}

fun Double.toRoundedString(maxDecimalNumber: Int = 2): String {
    return this.toFormattedString(maxDecimalNumber)
}

fun Double.toFormattedTime(floor: Boolean = false): String {
    return if (this == this.toLong().toDouble()) {
        this.toLong().toFormattedTime()
    } else {
        // floor = true takes the next whole second, so 12.3 gives 13. Otherwise the fraction is
        // truncated; whole values are unaffected either way.
        if (floor) (this.toLong() + 1L).toFormattedTime() else this.toLong().toFormattedTime()
    }
}

fun Long.toFormattedTime(): String {
    // 3725 s splits into hour 1, minute 62 % 60 = 2 and second 5, giving "01:02:05". Hours are not
    // wrapped at 24.
    val hour = this / TimeUnit.HOURS.toSeconds(1)
    val minute = this / TimeUnit.MINUTES.toSeconds(1) % TimeUnit.HOURS.toMinutes(1)
    val second = this.toInt() % TimeUnit.MINUTES.toSeconds(1)
    return java.lang.String.format("%02d:%02d:%02d", hour, minute, second)
}

fun String.getBackgroundColorFromHtml(): Int? {
    // Only uppercase hex digits match, so a lowercase colour makes this return null.
    val pattern: Pattern = Pattern.compile("background: #[A-F,0-9]{6,8}")
    val matcher = pattern.matcher(this)
    if (matcher.find()) {
        try {
            // The prefix before "#" is 12 characters, so the substring keeps the "#" that
            // Color.parseColor needs.
            val colorString = matcher.group().substring(12)
            return Color.parseColor(colorString)
        } catch (e: Throwable) {
            return null
        }
    } else {
        return null
    }
}
