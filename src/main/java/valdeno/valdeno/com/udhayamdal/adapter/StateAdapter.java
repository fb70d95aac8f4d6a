/*
 * RegisterActivity keeps a field of this type but fills its state spinner with an ArrayAdapter;
 * nothing else uses it.
 */
package valdeno.valdeno.com.udhayamdal.adapter;

public class StateAdapter {
}
