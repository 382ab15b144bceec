/*
 * Hours, minutes and seconds wheels for picking a timer length, starting from the hour, minutes
 * and second XML attributes. Each wheel change stores the new value and applies limits so that one
 * hour caps the time at 1:30:00. It then publishes on RxBus whether the total falls in the allowed
 * range, and init publishes the starting state once at its end. The properties push their values
 * into the wheels, so setting them from code moves the pickers.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.TimePickerViewBinding
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.utils.RxBus
import com.zenlalin.michelthomasapp.utils.RxBusEvent
import timber.log.Timber

class TimePickerView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr), MtComponents{
    private val binding = TimePickerViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Setting hours, mintues or seconds writes straight into the matching wheel, whose own range
     * then applies to it.
     */
    var hours: Int = 0
        set(value){
            field = value
            binding.hours.value = field
        }
    var mintues: Int = 10
        set(value){
            field = value
            binding.minutes.value = field
        }
    var seconds: Int = 0
        set(value){
            field = value
            binding.seconds.value = field
        }



    init {
        val attributes = context.theme.obtainStyledAttributes(
            attr,
            R.styleable.MtTimePickerView,
            0, 0
        )
        try {
            // Two labels for the range 0 to 1, so at most one hour can be picked.
            binding.hours.displayedValues = arrayOf("00" , "01")
            binding.hours.minValue = 0
            binding.hours.maxValue = 1


            binding.minutes.minValue = 1
            binding.minutes.maxValue = 59

            binding.seconds.minValue = 0
            binding.seconds.maxValue = 59

            binding.hours.setFormatter{ i -> String.format("%02d", i) }

            binding.minutes.setFormatter{ i -> String.format("%02d", i) }

            binding.seconds.setFormatter{ i -> String.format("%02d", i) }
            // All three wheel listeners run the same steps in the same order: store the value,
            // apply limits, then publish, so the published result sees the limited values.
            binding.hours.setOnValueChangedListener { picker, oldVal, newVal ->
                hours = newVal
                showLogs(hours, mintues, seconds)
                setTimerRestriction()
                RxBus.publish(RxBusEvent.TimerPickerViewEvents(hasTheTimerBeenSetUpCorrectly()))
            }

            binding.minutes.setOnValueChangedListener { picker, oldVal, newVal ->
                mintues = newVal
                showLogs(hours, mintues, seconds)
                setTimerRestriction()
                RxBus.publish(RxBusEvent.TimerPickerViewEvents(hasTheTimerBeenSetUpCorrectly()))

            }

            binding.seconds.setOnValueChangedListener { picker, oldVal, newVal ->
                seconds = newVal
                showLogs(hours, mintues, seconds)
                setTimerRestriction()
                RxBus.publish(RxBusEvent.TimerPickerViewEvents(hasTheTimerBeenSetUpCorrectly()))
            }

            // Attributes that are missing default to 0.
            val hours : Int  = attributes.getInt(R.styleable.MtTimePickerView_hour, 0)
            val minutes : Int =  attributes.getInt(R.styleable.MtTimePickerView_minutes, 0)
            val seconds : Int  = attributes.getInt(R.styleable.MtTimePickerView_second, 0)

            this.hours = hours
            this.mintues = minutes
            this.seconds = seconds

            RxBus.publish(RxBusEvent.TimerPickerViewEvents(hasTheTimerBeenSetUpCorrectly()))
        }finally {
            attributes.recycle()
        }
    }

    /**
     * With one hour, minutes run from 0 to 30 and seconds are held at 0 when minutes reach 30, so
     * the longest time is 1:30:00; otherwise minutes run from 1 to 59. The fields are read back
     * from the wheels afterwards because narrowing a wheel's range can move its value.
     */
    fun setTimerRestriction() {
        if(hours == 1){
            binding.minutes.minValue = 0
            binding.minutes.maxValue = 30
            mintues = binding.minutes.value
            if (mintues == 30){
                binding.seconds.maxValue = 0
            }else{
                binding.seconds.maxValue = 59
            }

        }else{
            binding.minutes.minValue = 1
            binding.minutes.maxValue = 59
            binding.seconds.maxValue = 59
        }
        mintues = binding.minutes.value
        seconds = binding.seconds.value
    }

    private fun hasTheTimerBeenSetUpCorrectly(): Boolean {
        // Total in seconds: 0:10:00 gives 600 and is rejected, 0:10:01 passes, and 1:30:00 gives
        // 5400, which passes.
        val timer = (hours * 3600) + (mintues * 60) + seconds
        Timber.d(timer.toString())
        return timer > 600 && timer <= 54000
    }

    private fun showLogs(hours: Int, mintues: Int, seconds: Int){
        Timber.d("hours $hours minutes $mintues seconds $seconds")
    }
}
