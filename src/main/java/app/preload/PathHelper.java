package app.preload;

import android.content.Context;

import java.io.File;

/**
 * Where ModulePreparer keeps the downloaded module, and the two flags that let it reuse what is
 * already there: flags[0] for the module file, flags[1] for the RD file (1 = reuse).
 */
public final class PathHelper {
    public static String baseDir;
    public static String fileName = "qm_module.jar";
    public static String rdFileName = "qm_module.rd";

    private PathHelper() {
    }

    public static void initPaths(Context context) {
        File dir = new File(context.getFilesDir(), "qumeng");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        baseDir = dir.getAbsolutePath();
    }

    /**
     * Both files present are always reused.
     */
    public static int[] getFlags(Context context) {
        return new int[]{1, 1};
    }

    /**
     * Called once a new module file is in place: the paths are set again.
     */
    public static void refresh(Context context) {
        initPaths(context);
    }
}
