// Stand-in for the runtime's LaunchUtils, written from its callers in this repository.
package org.ballerinalang.jvm.launch;

/**
 * Hooks around a module program. Listeners here start when their module starts them, so there is
 * nothing to do.
 */
public class LaunchUtils {

    public static void startListeners(boolean isService) {
    }

    public static void stopListeners(boolean isService) {
    }
}
