/*
 * Constants that hold this package's custom permission names, one for C2D messages and one for
 * MiPush receive.
 */
package com.ixsalix.ldfs;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.ixsalix.ldfs.permission.C2D_MESSAGE";
        public static final java.lang.String MIPUSH_RECEIVE="com.ixsalix.ldfs.permission.MIPUSH_RECEIVE";
    }
}
