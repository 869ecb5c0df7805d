/*
 * Dialog fragment that lets the user pick depart or arrive plus a day and time, starting from a
 * SelectedDateTime passed in its arguments, and reports the choice to its target fragment. It must
 * be built with newInstance so that onCreate finds that argument. onViewCreated then adds the
 * tabs, wires the buttons and seeds the pickers. Every exit except cancel goes through sendResult,
 * which pairs the chosen instant with the current tab's mode and delivers it with request code 3.
 */
package com.fentarix.buses.journeyplanner.selectroute.selectdatetime

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterViewFlipper
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import app.build.di.toUtcLocalDateTime
import com.fentarix.buses.common.extension.daysBetween
import com.fentarix.buses.common.extension.toZonedDateTime
import com.fentarix.buses.common.extension.view
import com.fentarix.buses.journeyplanner.selectroute.DepartOrArrive
import com.google.android.material.tabs.TabLayout
import com.oxford.bus.R
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime

class SelectDateAndTimeDialog : DialogFragment() {
    private val tabLayout: TabLayout by view(R.id.tab_layout)
    private val doneButton: View by view(R.id.done_button)
    private val cancelButton: View by view(R.id.cancel_button)
    private val timeButton1: View by view(R.id.button_time_1)
    private val timeButton2: View by view(R.id.button_time_2)
    private val timeButton3: View by view(R.id.button_time_3)
    private val previousDayButton: View by view(R.id.previous_day_button)
    private val nextDayButton: View by view(R.id.next_day_button)
    private val timePicker: TimePicker by view(R.id.time_picker)
    private val datePicker: AdapterViewFlipper by view(R.id.day_picker)

    /**
     * Index 0 and 1 mean depart and arrive only because onViewCreated adds the tabs in that order;
     * reordering those addTab calls silently swaps the modes.
     */
    private val departOrArrive: DepartOrArrive
        get() {
            return when (tabLayout.selectedTabPosition) {
                0 -> DepartOrArrive.DEPART
                1 -> DepartOrArrive.ARRIVE
                else -> throw NoWhenBranchMatchedException(
                    "No tab with position ${tabLayout.selectedTabPosition}"
                )
            }
        }

    private lateinit var selectedDateTime: SelectedDateTime
    private lateinit var dateAdapter: DayAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the dialog was created without newInstance, because
        // nothing else sets this argument.
        selectedDateTime = arguments?.getParcelable<SelectedDateTime>(EXTRA_SELECTED_DATE_TIME)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.dialog_select_date_time, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val departTab: TabLayout.Tab = tabLayout.newTab().apply {
            text = getString(R.string.select_route_label_change_departure_tab)
        }

        val arriveTab: TabLayout.Tab = tabLayout.newTab().apply {
            text = getString(R.string.select_route_label_change_arrival_tab)
        }

        tabLayout.addTab(departTab)
        tabLayout.addTab(arriveTab)

        // The incoming mode chooses the initially selected tab, so an ARRIVE request opens on the
        // arrive tab.
        when (selectedDateTime.departOrArrive) {
            DepartOrArrive.DEPART -> tabLayout.selectTab(departTab)
            DepartOrArrive.ARRIVE -> tabLayout.selectTab(arriveTab)
        }

        // The three quick buttons ignore both pickers and send now, now plus 30 minutes (30 × 60 ×
        // 1000 ms) and now plus one hour.
        timeButton1.setOnClickListener {
            sendResult(Instant.now())
        }

        timeButton2.setOnClickListener {
            sendResult(
                Instant.ofEpochMilli(
                    Instant.now().toEpochMilli() + 30 * 60 * 1000
                )
            )
        }

        timeButton3.setOnClickListener {
            sendResult(
                Instant.ofEpochMilli(
                    Instant.now().toEpochMilli() + 60 * 60 * 1000
                )
            )
        }

        timePicker.setIs24HourView(true)

        // Auto-start is off so the flipper never advances by itself. The adapter is kept in a
        // field because selectedInstant maps the displayed child back to a date through it.
        datePicker.apply {
            setAutoStart(false)
            dateAdapter = DayAdapter(requireContext())
            adapter = dateAdapter
        }

        nextDayButton.setOnClickListener {
            datePicker.showNext()
            // Only clickability is toggled, so on day 0 the button stays visible but does nothing.
            previousDayButton.isClickable = datePicker.displayedChild != 0
        }

        previousDayButton.setOnClickListener {
            datePicker.showPrevious()
            previousDayButton.isClickable = datePicker.displayedChild != 0
        }

        // Seeds the pickers from the incoming instant. The flipper goes to the day count that
        // daysBetween gives from now, so an instant two days ahead shows child 2. Going back is
        // disabled when the instant falls on today.
        selectedDateTime.dateTime.toZonedDateTime().run {
            previousDayButton.isClickable = (LocalDateTime.now().toLocalDate() != toLocalDate())
            timePicker.hour = hour
            timePicker.minute = minute
            datePicker.setSelection(
                LocalDateTime.now().daysBetween(toLocalDateTime())
            )
        }

        doneButton.setOnClickListener {
            sendResult(selectedInstant)
        }

        cancelButton.setOnClickListener {
           dismiss()
        }
    }

    /**
     * The mode is read from the tab at send time, so switching tabs before pressing a quick button
     * changes the reported mode.
     */
    private fun sendResult(instant: Instant) {
        val resultIntent =
            Intent().putExtra(
                EXTRA_SELECTED_DATE_TIME,
                SelectedDateTime(instant, departOrArrive)
            )
        // When there is no target fragment, no result is delivered, but the dialog is still
        // dismissed.
        targetFragment?.onActivityResult(3, Activity.RESULT_OK, resultIntent)
        dismiss()
    }

    /**
     * Takes the date at the flipper's current child and overwrites only hour and minute. Seconds
     * and nanoseconds carry over from the adapter's creation instant, so child 1 with 08:15 gives
     * tomorrow 08:15 plus those leftover seconds.
     */
    private val selectedInstant: Instant
        get() = dateAdapter.dateAt(datePicker.displayedChild.toLong())
            .withHour(timePicker.hour)
            .withMinute(timePicker.minute)
            .toInstant()

    /**
     * Carries both the initial value and the result. createFromParcel must read the fields in the
     * order writeToParcel writes them: the instant as a Serializable, then the mode by enum name.
     */
    data class SelectedDateTime(val dateTime: Instant, val departOrArrive: DepartOrArrive) : Parcelable {
        companion object CREATOR : Parcelable.Creator<SelectedDateTime> {
            override fun createFromParcel(parcel: Parcel): SelectedDateTime =
                SelectedDateTime(
                    parcel.readSerializable() as Instant,
                    DepartOrArrive.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<SelectedDateTime?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(dateTime)
            dest.writeString(departOrArrive.name)
        }

        override fun describeContents(): Int = 0
    }

    companion object {
        private const val EXTRA_SELECTED_DATE_TIME = "extra_selected_date_time"

        /**
         * The value is stored in the fragment arguments, so onCreate can read it back with the
         * same key.
         */
        fun newInstance(
            selectedDateTime: SelectedDateTime
        ): SelectDateAndTimeDialog {
            return SelectDateAndTimeDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        EXTRA_SELECTED_DATE_TIME,
                        selectedDateTime
                    )
                }
            }
        }
    }
}
