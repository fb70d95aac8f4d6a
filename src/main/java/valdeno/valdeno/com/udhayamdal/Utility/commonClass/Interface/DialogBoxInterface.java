package valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface;

public interface DialogBoxInterface {

    /**
     * yes click method call
     */
    void yes();

    /**
     * no click method call
     */
    void no();
}
