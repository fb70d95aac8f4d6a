/*
 * The listener RegisterActivity hands to DataRequestFromServer: the same contract as
 * VolleyResponseListerner, under the name the registration code uses.
 */
package valdeno.valdeno.com.udhayamdal.regis;

import valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface.VolleyResponseListerner;

public interface VolleyResponseListener extends VolleyResponseListerner {
}
