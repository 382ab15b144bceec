/*
 * Extension properties and functions on Date and String for counting days and weeks, checking
 * where a date falls relative to now, shifting dates, and converting dates to and from text. Most
 * helpers build a fresh Calendar or SimpleDateFormat, so they use the device's default time zone
 * and locale unless a formatter sets UTC itself. The relative checks depend on getStartOfDay and
 * getEndOfDay. isEvening is derived from the morning and afternoon checks. No state is shared
 * between calls.
 */
package com.zenlalin.michelthomasapp.utils

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

// Extensions for Date
// 1. General Helpers
val Date.daysSince: Int get() = (TimeUnit.DAYS.convert(Date().time - this.time, TimeUnit.MILLISECONDS) % 7 + 1).toInt()

/**
 * Subtracts end from start and truncates to whole days. With addOneAllowed it returns remainder
 * plus one: 9 days gives 9 % 7 + 1 = 3. When start is earlier the remainder keeps its sign, so -9
 * days gives -2 + 1 = -1.
 */
fun differenceBetweenDays(start: Date, end: Date, addOneAllowed: Boolean = true): Int {
    val differenceInMilliseconds = start.time - end.time
    val amount =  TimeUnit.DAYS.convert(differenceInMilliseconds, TimeUnit.MILLISECONDS)
    return (if (addOneAllowed) amount % 7 + 1 else amount % 7).toInt()
}

/**
 * The result comes only from startWeek and endWeek, in whole weeks. For example, 15 days gives 15
 * / 7 + 1 = 3, or 2 with addOneAllowed false.
 */
fun Date.differenceBetweenWeeks(startWeek: Date, endWeek: Date, addOneAllowed: Boolean = true): Int {
    val differenceInMilliseconds = (startWeek.time - endWeek.time)
    val amount =  TimeUnit.DAYS.convert(differenceInMilliseconds, TimeUnit.MILLISECONDS)
    return (if (addOneAllowed) amount / 7 + 1 else amount / 7).toInt()
}

/**
 * Any date 0 to 6 days ago gives 1, and 7 to 13 days ago gives 2.
 */
val Date.weeksSince: Int get() = (TimeUnit.DAYS.convert(java.util.Date().time - this.time, TimeUnit.MILLISECONDS) / 7 + 1).toInt()

/**
 * Midnight in the default time zone, at the same calendar day.
 */
fun Date.getStartOfDay(): Date {
    val cal: Calendar = GregorianCalendar()
    cal.time = this
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.HOUR] = 0
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.SECOND] = 0
    cal[Calendar.MILLISECOND] = 0
    return cal.time
}
/**
 * 23:59:59.999 on the same local day, the latest instant that day.
 */
fun Date.getEndOfDay(): Date {
    val cal: Calendar = GregorianCalendar()

    //Need this at the start to remove the specific time from this date
    val currentCal = this.getStartOfDay()
    cal.time = currentCal
    cal[Calendar.HOUR] = 23
    cal[Calendar.HOUR_OF_DAY] = 23
    cal[Calendar.MINUTE] = 59
    cal[Calendar.SECOND] = 59
    cal[Calendar.MILLISECOND] = 999
    return cal.time
}

// 2. Time Helpers
val Date.secondsSince1970: Int get() = (this.time / 1000).toInt()

/**
 * Uses Calendar numbering, Sunday = 1 through Saturday = 7.
 */
val Date.dayOfWeek: Int get() = Calendar.getInstance().apply { time = this@dayOfWeek }.get(Calendar.DAY_OF_WEEK)

private fun Date.getHourOfDay(): Int {
    val cal = Calendar.getInstance().apply { time = this@getHourOfDay }
    return cal.get(Calendar.HOUR_OF_DAY)
}

val Date.isToday: Boolean get() = android.text.format.DateUtils.isToday(this.time)

/**
 * A time later today is not in the future, because the comparison is against the end of today.
 */
val Date.isInFuture: Boolean get() = compareTo(Date().getEndOfDay()) > 0

/**
 * Earlier today does not count, because the comparison is against local midnight.
 */
val Date.isInPast: Boolean get() {
    return compareTo(Date().getStartOfDay()) < 0
}

/**
 * Shifts the date one day forward and asks whether it then lands on today.
 */
val Date.isYesterday: Boolean get() = android.text.format.DateUtils.isToday(this.time + DateUtils.DAY_IN_MILLIS)

val Date.isTomorrow: Boolean get() = android.text.format.DateUtils.isToday(this.time - DateUtils.DAY_IN_MILLIS)

/**
 * Both month and year must match now, so this is true for any day in the current month.
 */
val Date.isThisMonth: Boolean get() {
    val cal = Calendar.getInstance()
    cal.time = this
    val thisCal = Calendar.getInstance()
    thisCal.time = Date()
    return cal[Calendar.MONTH] == thisCal[Calendar.MONTH] &&
            cal[Calendar.YEAR] == thisCal[Calendar.YEAR]
}

/**
 * The hours are inclusive, so 04:00 through 11:59 count.
 */
fun Date.isMorning(): Boolean {
    getHourOfDay().let {
        return (4..11).contains(it)
    }
}

fun Date.isAfternoon(): Boolean {
    getHourOfDay().let {
        return (12..16).contains(it)
    }
}

/**
 * Everything outside 4 to 16, that is 17:00 to 03:59.
 */
val Date.isEvening: Boolean get() = !isMorning() && !isAfternoon()

/**
 * Compares day-of-year and year, so the same day number in different years is not a match.
 */
fun Date.isSameDayAs(date: Date): Boolean {
    val cal = Calendar.getInstance().also { it.time = this }
    val thisCal = Calendar.getInstance().also { it.time = date }
    return cal[Calendar.DAY_OF_YEAR] == thisCal[Calendar.DAY_OF_YEAR] &&
            cal[Calendar.YEAR] == thisCal[Calendar.YEAR]
}



/**
 * True when start and end fall on the same local calendar day, by day-of-year and year.
 */
fun Date.isEqual(start: Date, end: Date): Boolean {
    val cal = Calendar.getInstance()
    cal.time = start
    val endCal = Calendar.getInstance()
    endCal.time = end

    return cal[Calendar.DAY_OF_YEAR] == endCal[Calendar.DAY_OF_YEAR] &&
            cal[Calendar.YEAR] == endCal[Calendar.YEAR]
}

// 3. Manipulation Helper
fun Date.lastDayOfMonth(date: Date) : Date {
    // Keeps the time of day and moves to the month's actual length, 28 to 31.
    val calendar: Calendar = Calendar.getInstance()
    calendar.setTime(date)
    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
    return calendar.time!!
}


/**
 * Calendar.add carries over month and year boundaries, and a negative amount moves backwards. The
 * shift is applied to the date argument.
 */
fun Date.addDays(amount: Int, date: Date): Date {
    return Calendar.getInstance().run {
        time = date
        add(Calendar.DATE, amount)
        time
    }
}

/**
 * Adds to the date argument. Overflow past midnight carries into the next day.
 */
fun Date.addHours(amount: Int, date: Date): Date {
    return Calendar.getInstance().run {
        time = date
        add(Calendar.HOUR_OF_DAY, amount)
        time
    }
}

fun Date.addMinutes(amount: Int, date: Date): Date {
    return Calendar.getInstance().run {
        time = date
        add(Calendar.MINUTE, amount)
        time
    }
}

fun Date.addSeconds(amount: Int, date: Date): Date {
    return Calendar.getInstance().run {
        time = date
        add(Calendar.SECOND, amount)
        time
    }
}

// 4. Plain English String Conversion
val Date.abbreviation: String get() = SimpleDateFormat("EE", Locale.getDefault()).format(this).take(2)
/**
 * Short weekday name in the default locale, cut to at most three characters.
 */
val Date.abbreviationWeekDay: String get() = SimpleDateFormat("EEE", Locale.getDefault()).format(this).take(3)

val Date.nameOfDay: String get() = SimpleDateFormat("EEEE", Locale.getDefault()).format(this)

val Date.dayOfMonth: String get() = SimpleDateFormat("d", Locale.getDefault()).format(this)

val Date.monthAndDay: String get() = SimpleDateFormat("MMMM d", Locale.getDefault()).format(this)

val Date.monthName: String get() = SimpleDateFormat("MMMM", Locale.getDefault()).format(this)
/**
 * The argument is seconds, and multiplying by 1000 makes it milliseconds. Formatting then parsing
 * drops the milliseconds, so the result is the instant truncated to a whole second.
 */
fun Date.convertFromLongToDate(time: Long): Date? {
    val sdf = SimpleDateFormat("dd MMMM yyyy, HH:mm:ss", Locale.ENGLISH)
    val strDate = sdf.format(time * 1000)
    return sdf.parse(strDate)
}
//To String
fun Date.formatDob(): String{
    // Day/month/year in the default time zone.
    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
    return sdf.format(time)
}

//To String
fun String.formatStringDate(): String{
    // The quoted Z is matched literally, so the text is read as UTC. Non-matching input
    // throws.
    val previousSdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
    previousSdf.timeZone = TimeZone.getTimeZone("UTC")
    val date: Date? = previousSdf.parse(this)
    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
    return  if(date != null){
        sdf.format(date)
    }else{
        ""
    }
}

//To Date
fun String.toDate(): Date?{
    // No time zone is set, so the literal Z is ignored and the text is read in the device's zone.
    // Input that doesn't match throws.
    val previousSdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
    return previousSdf.parse(this)
}

//To Date
fun String.dayToDate(): Date?{
    // Any parse failure is swallowed and gives null.
    var date: Date? = null
    try {
        val previousSdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        // The format is lenient by default, so an out-of-range day rolls into the following month
        // instead of failing.
        date = previousSdf.parse(this)
    }catch (e: Throwable){}
    return date
}

/**
 * Writes the instant in UTC with a literal Z, the same pattern fromUtcString reads.
 */
fun Date.formatDobToUtc(): String{
    val previousSdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    previousSdf.timeZone = TimeZone.getTimeZone("UTC");
    return  previousSdf.format(this)
}

/**
 * Reads the text as UTC. Returns null instead of throwing when the input doesn't match.
 */
fun String.fromUtcString(): Date?{
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    var value: Date? = null
    try {
        value = sdf.parse(this)
    }catch (e: Throwable){

    }
    return value
}

/**
 * Tries "yyyy-MM-dd HH:mm:ss" first and falls back to the T/Z form only when that throws. A
 * failure of the fallback is not caught.
 */
fun Date.isoDate(string: String): Date? {
    try {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(string)?.let {
            return it
        }
    }catch (e: Exception){
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).parse(string)?.let {
            return it
        }
    }
    return Date()
}

/**
 * Two-digit year in the default locale and zone.
 */
fun Date.dateToString(date: Date): String {
    return SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(date)
}

/**
 * English names whatever the locale, unlike nameOfDay.
 */
val Date.daysNameOfWeek: String get() {
    val cal = Calendar.getInstance()
    cal.time = this
    return when (cal[Calendar.DAY_OF_WEEK]) {
        Calendar.MONDAY -> "Monday";
        Calendar.TUESDAY -> "Tuesday";
        Calendar.WEDNESDAY -> "Wednesday";
        Calendar.THURSDAY -> "Thursday";
        Calendar.FRIDAY -> "Friday";
        Calendar.SATURDAY -> "Saturday";
        Calendar.SUNDAY -> "Sunday"; else -> ""
    }
}

/**
 * Gives the same numbers as Calendar's own constants, Sunday = 1 up to Saturday = 7.
 */
fun Date.getDayOfWeekNumber(): Int {
    val cal = Calendar.getInstance()
    cal.time = this
    return when (cal[Calendar.DAY_OF_WEEK]) {
        Calendar.MONDAY -> 2;
        Calendar.TUESDAY -> 3;
        Calendar.WEDNESDAY -> 4;
        Calendar.THURSDAY -> 5;
        Calendar.FRIDAY -> 6;
        Calendar.SATURDAY -> 7;
        Calendar.SUNDAY -> 1; else -> 1
    }
}
