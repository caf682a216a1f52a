package app.preload;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * Where ModulePreparer keeps the downloaded module, and the two flags that let it reuse what is
 * already there: flags[0] for the module file, flags[1] for the RD file (1 = reuse).
 */
public final class PathHelper {
    private static final String PREFS_NAME = "qm_module_prepare";
    private static final String KEY_LOCAL_FLAG = "reuse_local_file";
    private static final String KEY_RD_FLAG = "reuse_rd_file";
    private static final String KEY_REFRESHED_AT = "refreshed_at";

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

    public static int[] getFlags(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return new int[]{prefs.getInt(KEY_LOCAL_FLAG, 1), prefs.getInt(KEY_RD_FLAG, 1)};
    }

    /**
     * Called once a new module file is in place: the paths are set again and the time is kept.
     */
    public static void refresh(Context context) {
        initPaths(context);
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putLong(KEY_REFRESHED_AT, System.currentTimeMillis())
                .apply();
    }
}
