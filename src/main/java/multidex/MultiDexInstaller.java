package multidex;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import java.io.File;
import java.util.HashSet;

/**
 * Installs secondary dex files through androidx MultiDex, once per source APK.
 */
public final class MultiDexInstaller {
    /**
     * Guarded by its own monitor in install.
     */
    public static final HashSet<File> installedApks = new HashSet<>();
    /** True when the VM loads secondary dex files itself (VM version 2.1 or later, as on ART). */
    public static final boolean vmSupported = isVmCapable(System.getProperty("java.vm.version"));

    private MultiDexInstaller() {
    }

    public static void install(Context context, File sourceApk, File dataDir) {
        synchronized (installedApks) {
            // add is false for an APK already seen, so each APK installs once per process.
            if (installedApks.add(sourceApk)) {
                MultiDex.install(context);
            }
        }
    }

    private static boolean isVmCapable(String version) {
        boolean capable = false;
        // A null version counts as no support.
        String[] parts = version == null ? new String[0] : version.split("\\.");
        try {
            if (parts.length >= 2) {
                int major = Integer.parseInt(parts[0]);
                // "2.1.0" gives true, "1.6.0" false, "3.0" true.
                capable = major > 2 || (major == 2 && Integer.parseInt(parts[1]) >= 1);
            }
        } catch (NumberFormatException e) {
            // A non-numeric major or minor part counts as no support.
            capable = false;
        }
        // Logged once, when the class loads.
        Log.i("MultiDex", "VM with version " + version + (capable ? " has" : " does not have") + " multidex support");
        return capable;
    }
}
