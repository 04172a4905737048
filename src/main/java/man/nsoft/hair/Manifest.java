/*
 * Defines the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package man.nsoft.hair;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="man.nsoft.hair.permission.C2D_MESSAGE";
    }
}
