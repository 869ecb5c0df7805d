/*
 * Loads support details through the use case and turns them into email subjects, a holiday list,
 * weekly phone hours and an open/closed flag posted to availability. computeIsOpen,
 * getClosesAtText and getNextAvailableMessage each pick between a holiday entry for the date and
 * the PhoneHour for the weekday, with the holiday taking priority. The date comes from the device
 * Calendar, while the current time of day comes from getLondonNow. Times are compared as HH:mm
 * text parsed onto the same base day. phoneHours and holidays are lateinit, so the text getters
 * can run only after the subscription's success handler has assigned them.
 */
package com.fentarix.buses.profile.contactus

import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.extension.isSameDay
import androidx.lifecycle.MutableLiveData
import com.fentarix.data.account.contactus.Holiday
import com.fentarix.data.account.contactus.PhoneHour
import com.fentarix.domain.account.GetSupportDetailsUseCase
import com.fentarix.domain.common.InitDataPreferences
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.threeten.bp.format.DateTimeFormatter
import app.build.di.getLondonNow
import app.util.DateUtils
import app.util.time.NetworkClock

/**
 * ViewModel for contact information
 *
 * @param remotePreferences provide remote configuration parameters
 * @param contactUsInfoUseCase for use cases related to contact information
 */
class ContactUsViewModel(
        remotePreferences: InitDataPreferences,
        private val contactUsInfoUseCase: GetSupportDetailsUseCase
) : BaseViewModel() {
    /**
     * Read once at construction from remote preferences; the support details response does not
     * change these values.
     */
    private var supportPhone = remotePreferences.phoneNumber
    private var supportEmail = remotePreferences.customerSupportEmail

    /**
     * Email subjects loaded with the support details
     */
    var emailSubjects: MutableList<String> = mutableListOf<String>()
    private lateinit var phoneHours: List<PhoneHour>
    private val displayHoursFormatter = SimpleDateFormat("HH:mm", Locale.UK)
    private val hourMinutesFormatter = SimpleDateFormat("HH:mm", Locale.UK)
    private lateinit var holidays: List<com.fentarix.data.account.contactus.Holiday>
    /**
     * Holiday dates must be in yyyy-MM-dd form, since isHoliday and findHoliday parse them with
     * this formatter.
     */
    private val holidayFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
    /**
     * EEEE in Locale.UK gives full English day names such as "Monday", which dayLabelOf compares
     * exactly.
     */
    private val dayNameFormatter = SimpleDateFormat("EEEE", Locale.UK)

    /**
     * Parsing "HH:mm" text gives a Date on the formatter's base day, so two parsed values compare
     * by time of day alone.
     */
    private val hoursMinsFormatter = SimpleDateFormat("HH:mm", Locale.UK)
    /**
     * Formats getLondonNow as HH:mm text so it can be reparsed with hoursMinsFormatter and
     * compared against the stored hours.
     */
    private val zoneId = DateTimeFormatter.ofPattern("HH:mm")

    /**
     * Set only in the success handler from computeIsOpen; it does not change by itself as the
     * clock passes an opening or closing time.
     */
    val availability = MutableLiveData<Boolean>()

    fun getSupportPhone(): String? {
        return supportPhone
    }


    fun getSupportEmail(): String? {
        return supportEmail
    }

    /**
     * Initialize LiveData subscriptions
     */
    override fun initSubscriptions() {
        super.initSubscriptions()
        // The request runs on the io scheduler and its result is handled on the UI scheduler;
        // addDisposable ties the subscription to this view model.
        addDisposable(contactUsInfoUseCase.getSupportDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.uiScheduler())
                .subscribe({
                    // A fresh list replaces the old one on each success, so subjects never
                    // accumulate across reloads.
                    emailSubjects = ArrayList()
                    it.supportInfo.emailSubjects.forEach {
                        emailSubjects.add(it.subjectTitle)
                    }
                    holidays = it.supportInfo.holidays
                    phoneHours = it.supportInfo.phoneHours
                    // Posted last because the fragment's observer calls the text getters, and
                    // those need holidays and phoneHours already assigned.
                    availability.value = computeIsOpen()
                }, {
                    onError(it)
                }))
    }


    fun getClosesAtText(): String {
        val calendar = Calendar.getInstance()

        // A holiday entry overrides the weekday hours; for example, a holiday with timeTo 13:00
        // gives "Closes at 13:00" even when that weekday's hours run to 17:00.
        val closingTime = if (isHoliday(calendar.time)) {
            val holiday = findHoliday(calendar.time)
            // The time goes through parse and then format, so the output is always in two-digit
            // HH:mm form.
            displayHoursFormatter.format(hoursMinsFormatter.parse(holiday?.timeTo.toString()))
        } else {
            val phoneHour = findPhoneHour(calendar)
            displayHoursFormatter.format(hoursMinsFormatter.parse(phoneHour?.timeTo))
        }
        return "Closes at $closingTime"
    }

    /**
     * Looks ahead up to a week for the next day with phone support hours; today's count only
     * until they close.
     */
    fun getNextAvailableMessage(): String {
        val calendar = Calendar.getInstance()

        // The calendar moves forward one day per pass, covering today plus six days. Example: it
        // is Saturday after closing, Sunday has no PhoneHour and Monday runs 09:00-17:00; then
        // pass 0 fails the time check, pass 1 finds no entry, and pass 2 returns "Next available:
        // Monday 09:00 - 17:00".
        repeat(7) { day ->

            val phoneHour = findPhoneHour(calendar)
            phoneHour?.let {
                if (isHoliday(calendar.time)) {
                    val holiday = findHoliday(calendar.time)
                    holiday?.let { holiday ->
                        if (holiday.timeTo != null && holiday.timeFrom != null) {
                            // On day 0 the entry counts only if its hours have not ended yet; on
                            // any later day it counts whatever the time. The holiday supplies the
                            // times, but the weekday's PhoneHour must still exist because it
                            // supplies the day label.
                            if (day > 0 || isNowWithinRange(holiday.timeFrom, holiday.timeTo) || isWithinRange(holiday.timeFrom, holiday.timeTo)) {
                                return buildNextAvailable(it, holiday).toString()
                            }
                        }
                    }
                }

                // A holiday without both times, or one already over today, skips this branch as
                // well, so the loop moves on to the next day.
                if (!isHoliday(calendar.time)) {
                    if (phoneHour.timeFrom != null && phoneHour.timeTo != null) {
                        if (day > 0 || isNowWithinRange(phoneHour.timeFrom, phoneHour.timeTo) || isWithinRange(
                                phoneHour.timeFrom,
                                phoneHour.timeTo
                            )
                        ) {
                            return buildNextAvailableFor(it).toString()
                        }
                    }
                }
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        // If no day in the window qualifies, the message is empty.
        return ""
    }

    private fun formatTime(date: Date?): String {
        return date?.let { hourMinutesFormatter.format(it) } ?: ""
    }

    /**
     * Determines if we are currently open for customers to call.
     * Checks holidays first and falls back to checking times specified
     * for days of week.
     */
    private fun computeIsOpen() : Boolean {
        val calendar = Calendar.getInstance()


        val phoneHour = findPhoneHour(calendar)
        // Holiday times are turned into strings, so a missing time becomes the text "null", fails
        // to parse in isWithinRange and reads as closed.
        val isOpen = if (isHoliday(calendar.time)) {
            val holiday = findHoliday(calendar.time)
            val timeFrom = holiday?.timeFrom.toString()
            val findHoliday = findHoliday(calendar.time)
            isWithinRange(timeFrom, findHoliday?.timeTo.toString())
        } else {
            // A weekday with no PhoneHour entry passes nulls and reads as closed.
            isWithinRange(phoneHour?.timeFrom, phoneHour?.timeTo)
        }
        return isOpen
    }

    private fun isHoliday(
        date: Date?
    ): Boolean {
        // The first holiday whose parsed date falls on the same day ends the search; a null date
        // never matches.
        holidays.forEach {
            date?.let { d ->
                val holiDate = holidayFormatter.parse(it.date)
                if (d.isSameDay(holiDate)) {
                    return true
                }
            }
        }
        return false
    }

    private fun findHoliday(
        date: Date?
    ): com.fentarix.data.account.contactus.Holiday? {
        holidays.forEach {
            date?.let { d ->
                val holiDate = holidayFormatter.parse(it.date)
                if (d.isSameDay(holiDate)) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * True while the current time is inside the range or before it starts.
     */
    private fun isNowWithinRange(startTime: String?, endTime: String?): Boolean {
        if (startTime == null || endTime == null) {
            return false
        }
        try {
            val start = hoursMinsFormatter.parse(startTime)
            val end = hoursMinsFormatter.parse(endTime)
            val now = getLondonNow().format(zoneId)
            val nowTime = hoursMinsFormatter.parse(now)
            // With hours 09:00-17:00, a time of 08:30 or 12:00 gives true and 18:00 gives false;
            // exactly 09:00 is neither after nor before the start, so it gives false.
            return nowTime.after(start) && nowTime.before(end) || nowTime.before(start)
        } catch (e: ParseException) {
            // A time that cannot be parsed is logged and treated as outside the range.
            e.printStackTrace()
        }

        return false
    }

    private fun isWithinRange(startTime: String?, endTime: String?): Boolean {
        if (startTime == null || endTime == null) {
            return false
        }
        try {
            val start = hoursMinsFormatter.parse(startTime)
            val end = hoursMinsFormatter.parse(endTime)
            val now = getLondonNow().format(zoneId)
            val nowTime = hoursMinsFormatter.parse(now)
            // Both bounds are exclusive: with hours 09:00-17:00, both 09:00 and 17:00 give false.
            return nowTime.after(start) && nowTime.before(end)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return false
    }

    private fun findPhoneHour(calendar: Calendar): PhoneHour? {
        val dayOfWeek = dayNameOf(calendar)
        // Returns the first entry whose day matches ignoring case, so "monday" matches "Monday"; a
        // weekday with no entry gives null.
        return phoneHours.firstOrNull {
            it.day.equals(dayOfWeek, ignoreCase = true)
        }
    }

    private fun buildNextAvailable(phone: PhoneHour, holiday: com.fentarix.data.account.contactus.Holiday): StringBuilder {
        val day = capitalizeDay(phone.day)
        // The times come from the holiday while the day name comes from the weekday entry.
        val from = DateUtils.parseDate("HH:mm", holiday.timeFrom)
        val to = DateUtils.parseDate("HH:mm", holiday.timeTo)
        return formatAvailability(from, to, day)
    }

    private fun buildNextAvailableFor(phone: PhoneHour): StringBuilder {
        val day = capitalizeDay(phone.day)
        val from = DateUtils.parseDate("HH:mm", phone.timeFrom)
        val to = DateUtils.parseDate("HH:mm", phone.timeTo)
        return formatAvailability(from, to, day)
    }

    private fun formatAvailability(from: Date?, to: Date?, dayLabel: String?): StringBuilder {
        val nextAvailable = StringBuilder()
        nextAvailable.append("Next available: ")
        // If either time failed to parse, only the "Next available: " prefix is returned.
        if (from != null && to != null) {
            val weekday = dayLabel?.dayLabelOf()
            nextAvailable.append(weekday)
            nextAvailable.append(" ")
            nextAvailable.append(formatTime(from))

            nextAvailable.append(" - ")
            nextAvailable.append(formatTime(to))
        }
        return nextAvailable
    }

    private fun String.dayLabelOf() : String? {
        val now = NetworkClock.getNetworkTime()
        // Only an exact, case-sensitive match with today's day name under network time gives
        // "Today", which is why day names pass through capitalizeDay first.
        return if (dayNameFormatter.format(now) == this) {
            "Today"
        } else {
            this
        }
    }

    private fun dayNameOf(calendar: Calendar): String {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so day - 1 indexes this array; for
        // example, Wednesday is 4 and maps to days[3].
        val day = calendar.get(Calendar.DAY_OF_WEEK)
        val days = arrayOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
        return days[day - 1]
    }

    /**
     * Upper-cases the first letter of the day name, leaving null or empty values as they are.
     */
    private fun capitalizeDay(day: String?): String? {
        if (day.isNullOrEmpty()) {
            return day
        }
        // For example, "monday" becomes "Monday"; the remaining letters keep their original case.
        return day.substring(0, 1).uppercase() + day.substring(1)
    }

    companion object
}
