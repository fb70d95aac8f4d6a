/*
 * Names the bottom-menu tab that MenuCommonActivity highlights and will not reopen.
 */
package valdeno.valdeno.com.udhayamdal.Utility.commonClass;

public enum Selected {
    HOME,
    ABOUT,
    PROFILE,
    SLOGAN
}
