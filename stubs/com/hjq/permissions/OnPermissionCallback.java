// Stand-in for XXPermissions' OnPermissionCallback (a library no registry serves).
package com.hjq.permissions;

import java.util.List;

/** The answer to an {@link XXPermissions} request, on the main thread. */
public interface OnPermissionCallback {

    /** permissions: those granted; all: every permission asked for is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those refused; never: one of them was refused for good (the system asks no more). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
