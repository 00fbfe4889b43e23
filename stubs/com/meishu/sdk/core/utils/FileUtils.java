// Stand-in for the com.meishu ad SDK's FileUtils.
package com.meishu.sdk.core.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {
    public static String readString(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static void deleteFile(File file) {
        if (file != null) {
            file.delete();
        }
    }
}
