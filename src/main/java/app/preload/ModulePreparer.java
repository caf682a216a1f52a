package app.preload;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.qumeng.advlib.common.e;
import com.qumeng.advlib.common.f;
import com.qumeng.advlib.core.QMConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ModulePreparer {
    private static final String LOG_TAG = "Prepare";

    public interface Callback {
        void onComplete();
    }

    private boolean hasRdFile(Context context) {
        if (context == null) {
            return false;
        }
        if (PathHelper.baseDir == null) {
            PathHelper.initPaths(context);
        }
        File file = new File(PathHelper.baseDir + "/" + PathHelper.rdFileName);
        return file.exists() && file.length() > 0L;
    }

    public boolean fetchPackage(Context context) throws IOException {
        String downloadUrl = "";
        return !TextUtils.isEmpty(downloadToDir(context, downloadUrl, PathHelper.baseDir, PathHelper.fileName));
    }

    public void prepareModule(final QMConfig config, final Callback callback, boolean isAsync) {
        if (config == null || config.getContext() == null) {
            Log.d(LOG_TAG, "config or context is null");
            notifyCallback(callback);
            return;
        }
        String downloadUrl = "";
        if (TextUtils.isEmpty(downloadUrl)) {
            Log.d(LOG_TAG, "url is null");
            notifyCallback(callback);
            return;
        }
        int[] gated = PathHelper.getFlags(config.getContext());
        if (gated[1] == 1 && hasRdFile(config.getContext())) {
            Log.d(LOG_TAG, "本地已存在RD文件");
            notifyCallback(callback);
            return;
        }
        if (gated[0] == 1 && hasLocalFile(config.getContext())) {
            Log.d(LOG_TAG, "本地已存在");
            notifyCallback(callback);
            return;
        }
        if (assetExists(config.getContext(), "qumeng")) {
            Log.d(LOG_TAG, "asset已存在");
            notifyCallback(callback);
        } else if (isAsync) {
            e.a(new Runnable() {
                public void run() {
                    ModulePreparer.this.downloadModule(config, callback);
                }
            });
        } else {
            downloadModule(config, callback);
        }
    }

    private void notifyCallback(Callback callback) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    private void downloadModule(QMConfig config, Callback callback) {
        try {
            if (PathHelper.baseDir == null) {
                PathHelper.initPaths(config.getContext());
            }
            fetchPackage(config.getContext());
        } catch (Throwable th) {
            Log.d(LOG_TAG, "下载失败 : " + th.getMessage());
        }
        notifyCallback(callback);
    }

    private boolean hasLocalFile(Context context) {
        if (context == null) {
            return false;
        }
        try {
            if (PathHelper.baseDir == null) {
                PathHelper.initPaths(context);
            }
            File file = new File(PathHelper.baseDir + "/" + PathHelper.fileName);
            return file.exists() && file.length() > 0L;
        } catch (Throwable th) {
            return false;
        }
    }

    public boolean assetExists(Context context, String dirName) {
        AssetManager assetManager = context.getAssets();
        try {
            InputStream is = assetManager.open(dirName);
            if (is == null) {
                return true;
            }
            try {
                is.close();
                return true;
            } catch (Throwable th) {
                return true;
            }
        } catch (Throwable th2) {
            return false;
        }
    }

    public String downloadToDir(Context context, String url, String dir, String fileName) throws IOException {
        long startTime = System.currentTimeMillis();
        URLConnection conn = new URL(url).openConnection();
        try {
            File targetFile = new File(dir + "/" + fileName);
            String oldContent = "";
            if (targetFile.exists() && Build.VERSION.SDK_INT == 33) {
                oldContent = f.a(new FileInputStream(targetFile), 0, -1);
            }
            File tempFile = new File(dir + "/" + tempNameFor(fileName));
            deleteIfExists(tempFile);
            tempFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(tempFile);
            InputStream is = conn.getInputStream();
            f.a(is, fos);
            is.close();
            fos.flush();
            fos.close();
            if (!url.endsWith(".jar")) {
                tempFile = copyToTempFile(tempFile);
            }
            if (!isValidArchive(tempFile)) {
                e.a(context, "NOT_MATCH", url, System.currentTimeMillis() - startTime);
                deleteIfExists(tempFile);
                if (conn != null && (conn instanceof HttpURLConnection)) {
                    try {
                        if (((HttpURLConnection) conn).getErrorStream() != null) {
                            ((HttpURLConnection) conn).getErrorStream().close();
                        }
                        ((HttpURLConnection) conn).disconnect();
                    } catch (Throwable th) {
                    }
                }
                return "";
            }
            if (Build.VERSION.SDK_INT == 33) {
                if (isContentChanged(oldContent, tempFile)) {
                    installFile(context, targetFile, tempFile);
                    e.a(context, "FINISH", url, System.currentTimeMillis() - startTime);
                    String str = dir + fileName;
                    if (conn != null && (conn instanceof HttpURLConnection)) {
                        try {
                            if (((HttpURLConnection) conn).getErrorStream() != null) {
                                ((HttpURLConnection) conn).getErrorStream().close();
                            }
                            ((HttpURLConnection) conn).disconnect();
                        } catch (Throwable th2) {
                        }
                    }
                    return str;
                }
                deleteIfExists(tempFile);
                e.a(context, "READ_FILE", url, System.currentTimeMillis() - startTime);
                if (conn != null && (conn instanceof HttpURLConnection)) {
                    try {
                        if (((HttpURLConnection) conn).getErrorStream() != null) {
                            ((HttpURLConnection) conn).getErrorStream().close();
                        }
                        ((HttpURLConnection) conn).disconnect();
                    } catch (Throwable th3) {
                    }
                }
                return "";
            }
            installFile(context, targetFile, tempFile);
            e.a(context, "FINISH", url, System.currentTimeMillis() - startTime);
            String str2 = dir + fileName;
            if (conn != null && (conn instanceof HttpURLConnection)) {
                try {
                    if (((HttpURLConnection) conn).getErrorStream() != null) {
                        ((HttpURLConnection) conn).getErrorStream().close();
                    }
                    ((HttpURLConnection) conn).disconnect();
                } catch (Throwable th4) {
                }
            }
            return str2;
        } catch (Throwable th5) {
            if (conn != null && (conn instanceof HttpURLConnection)) {
                try {
                    if (((HttpURLConnection) conn).getErrorStream() != null) {
                        ((HttpURLConnection) conn).getErrorStream().close();
                    }
                    ((HttpURLConnection) conn).disconnect();
                } catch (Throwable th6) {
                }
            }
            throw th5;
        }
    }

    private File copyToTempFile(File source) {
        File target = new File(source.getParentFile(), "temp_" + source.getName());
        FileInputStream is = null;
        FileOutputStream fos = null;
        if (target.exists()) {
            target.delete();
        }
        try {
            target.createNewFile();
            is = new FileInputStream(source);
            fos = new FileOutputStream(target);
            f.b(is, fos);
            is.close();
            fos.flush();
            fos.close();
        } catch (Throwable th) {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Throwable th2) {
            }
        }
        return target;
    }

    // The archive is accepted when it carries the marker entry that matches the support library in use.
    private static boolean isValidArchive(File file) throws IOException {
        boolean isAndroidX = false;
        boolean isAndroid = false;
        ZipFile zf = null;
        try {
            zf = new ZipFile(file);
            Enumeration<? extends ZipEntry> enu = zf.entries();
            while (enu.hasMoreElements()) {
                ZipEntry zipEntry = enu.nextElement();
                if (zipEntry.getName().equals("androidx.temp")) {
                    isAndroidX = true;
                } else if (zipEntry.getName().equals("android.temp")) {
                    isAndroid = true;
                }
                if (isAndroidX && isAndroid) {
                    break;
                }
            }
        } catch (Throwable th) {
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException closeError) {
                }
            }
            throw th;
        }
        try {
            zf.close();
        } catch (IOException closeError) {
        }
        boolean current = f.a();
        return (current == isAndroidX) || (!current == isAndroid);
    }

    private static void installFile(Context ctx, File target, File tempFile) {
        if (target.exists()) {
            target.delete();
        }
        tempFile.renameTo(target);
        if (Build.VERSION.SDK_INT >= 34) {
            target.setReadOnly();
        }
        PathHelper.refresh(ctx);
        Log.d(LOG_TAG, "success!");
    }

    private static String tempNameFor(String fileName) {
        return "pretemp_" + fileName;
    }

    private static boolean isContentChanged(String oldContent, File newFile) {
        if (TextUtils.isEmpty(oldContent)) {
            return true;
        }
        String newContent = "";
        try {
            newContent = f.a(new FileInputStream(newFile), 0, -1);
        } catch (Throwable th) {
        }
        return !oldContent.equals(newContent);
    }

    private static void deleteIfExists(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
