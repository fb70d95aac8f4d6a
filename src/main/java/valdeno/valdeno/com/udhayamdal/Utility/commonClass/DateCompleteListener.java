/*
 * Relays a chosen date from whoever picks it to a single registered DateSelectListener through one
 * shared instance. The receiver registers with setDateSelectListener, and the picker later calls
 * ActionCompleted on the same instance.
 */
package valdeno.valdeno.com.udhayamdal.Utility.commonClass;

import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.DateSelectListener;

public class DateCompleteListener {
    private static DateCompleteListener dateCompleteListener;
    private DateSelectListener dateSelectListener;

    public void setDateSelectListener(DateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    /**
     * Created on the first call; every later call returns that same object, so only one listener
     * is held app-wide.
     */
    public static DateCompleteListener getInstance() {

        if (dateCompleteListener == null) {
            dateCompleteListener = new DateCompleteListener();
        }
        return dateCompleteListener;
    }

    /**
     * Dropped silently when no listener has been set; setting a new listener replaces the previous
     * one.
     */
    public void ActionCompleted(String date, String shortMonth) {
        if (dateSelectListener != null)
            dateSelectListener.setDate(date,shortMonth);
    }
}
