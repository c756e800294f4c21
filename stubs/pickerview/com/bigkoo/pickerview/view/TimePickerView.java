package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView: year / month / day wheels kept inside the
 * range; 确定 reports onTimeSelect with that day (at 00:00).
 */
public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar start, Calendar end) {
        super(context);
        this.listener = listener;
        this.start = start;
        this.end = end;
        // Only three wheels are built, whereas the library's view also holds hour, minute and
        // second wheels and shows them by type.
        year = addWheel();
        month = addWheel();
        day = addWheel();
        year.setMinValue(start == null ? 1900 : start.get(Calendar.YEAR));
        year.setMaxValue(end == null ? 2100 : end.get(Calendar.YEAR));
        NumberPicker.OnValueChangeListener relimit = (picker, oldVal, newVal) -> limit();
        year.setOnValueChangedListener(relimit);
        month.setOnValueChangedListener(relimit);
        setDate(Calendar.getInstance());
    }

    /** Shows this day (moved into the range). */
    public void setDate(Calendar date) {
        if (start != null && date.before(start)) {
            date = start;
        } else if (end != null && date.after(end)) {
            date = end;
        }
        year.setValue(date.get(Calendar.YEAR));
        limit();
        month.setValue(date.get(Calendar.MONTH) + 1);
        limit();
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
        limit();
    }

    /** the month and day wheels only offer days inside the range */
    private void limit() {
        int y = year.getValue();
        boolean first = start != null && y == start.get(Calendar.YEAR);
        boolean last = end != null && y == end.get(Calendar.YEAR);
        month.setMinValue(first ? start.get(Calendar.MONTH) + 1 : 1);
        month.setMaxValue(last ? end.get(Calendar.MONTH) + 1 : 12);
        int m = month.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        day.setMinValue(first && m == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1);
        day.setMaxValue(last && m == end.get(Calendar.MONTH) + 1 ? end.get(Calendar.DAY_OF_MONTH)
                : c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void returnData() {
        if (listener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, day.getValue());
            listener.onTimeSelect(c.getTime(), null);
        }
    }
}
