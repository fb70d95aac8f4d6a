/*
 * Single no-argument callback a caller runs once an action finishes.
 */
package valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface;

public interface ActionComplete {
    /**
     * action completed
     */
    void complete();
}
