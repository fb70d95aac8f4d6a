package valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface;

public interface DateSelectListener {
    /**
     * set date time string
     * @param strDate date string
     * @param strTime time string
     */
    void setDate(String strDate,String strTime);

}
