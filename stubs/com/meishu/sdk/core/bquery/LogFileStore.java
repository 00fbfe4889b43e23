// Stand-in for the com.meishu ad SDK's file store: the log directory, cache files named by URL and
// the trim that deletes the oldest files first.
package com.meishu.sdk.core.bquery;

import android.content.Context;

import com.meishu.sdk.base.SdkBase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;

public class LogFileStore {
    public static File getLogDir(Context context) {
        return mkdirs(new File(context.getFilesDir(), "ms_log"));
    }

    /** The cache file of url in dir, or in the SDK's cache directory when dir is null. */
    public static File getFile(String url, File dir) {
        File parent = dir != null ? dir : mkdirs(new File(SdkBase.getContext().getCacheDir(), "ms_cache"));
        return new File(parent, UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)).toString());
    }

    /** Deletes the oldest files of dir until at least bytes are freed. */
    public static void trimFile(File dir, long bytes) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File f : files) {
            if (bytes <= 0) {
                return;
            }
            long length = f.length();
            if (f.delete()) {
                bytes -= length;
            }
        }
    }

    private static File mkdirs(File dir) {
        dir.mkdirs();
        return dir;
    }
}
