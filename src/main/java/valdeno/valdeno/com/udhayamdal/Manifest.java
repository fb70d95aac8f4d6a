/*
 * Exposes the C2D_MESSAGE permission name as a compile-time string constant.
 */
package valdeno.valdeno.com.udhayamdal;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.valdeno.udhayamdal.permission.C2D_MESSAGE";
    }
}
