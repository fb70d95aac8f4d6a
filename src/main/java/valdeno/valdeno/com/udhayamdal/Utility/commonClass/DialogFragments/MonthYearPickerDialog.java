/*
 * Lets the user pick a month and a year, the years ending at the "maxYear" argument. OK hands the
 * choice to DateCompleteListener as the text the field shows ("Mar 1990") and the short month.
 */
package valdeno.valdeno.com.udhayamdal.Utility.commonClass.DialogFragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import valdeno.valdeno.com.udhayamdal.Utility.commonClass.DateCompleteListener;

/**
 * Reports the choice through the DateCompleteListener singleton rather than through a return
 * value, so whoever is listening there receives it.
 */
public class MonthYearPickerDialog extends DialogFragment {

    /**
     * getShortMonths returns 13 entries; copyOf keeps the first 12 so the array length matches the
     * picker range 0–11, which setDisplayedValues requires.
     */
    private static final String[] MONTHS = Arrays.copyOf(new DateFormatSymbols(Locale.ENGLISH).getShortMonths(), 12);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments() must not be null, so the fragment needs an arguments Bundle; when
        // "maxYear" is missing, the current year is used instead.
        int maxYear = getArguments().getInt("maxYear", Calendar.getInstance().get(Calendar.YEAR));

        final NumberPicker monthPicker = new NumberPicker(getActivity());
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(MONTHS);

        final NumberPicker yearPicker = new NumberPicker(getActivity());
        // Covers 101 years, from maxYear - 100 through maxYear.
        yearPicker.setMinValue(maxYear - 100);
        yearPicker.setMaxValue(maxYear);
        // Opens on the newest year, while the month picker stays on its minimum, index 0.
        yearPicker.setValue(maxYear);

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setGravity(Gravity.CENTER);
        layout.addView(monthPicker);
        layout.addView(yearPicker);

        return new AlertDialog.Builder(getActivity())
                .setTitle("Select month and year")
                .setView(layout)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The picker's value is the month index, so it indexes MONTHS directly:
                        // value 2 gives "Mar".
                        String month = MONTHS[monthPicker.getValue()];
                        // The first argument is the month and year joined by a space; the second
                        // is the month alone.
                        DateCompleteListener.getInstance().ActionCompleted(month + " " + yearPicker.getValue(), month);
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }
}
