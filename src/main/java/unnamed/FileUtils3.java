/*
 * Static helpers for files and paths: canonical path resolution, existence checks, recursive
 * deletion, extension parsing, starting an upload and copying a stream into a file. deletePath and
 * deleteRecursively build on fileExists, and deletion goes through the aopsdk File.delete
 * replacement rather than File.delete itself. uploadFile records the path with the file-flow
 * statistics before handing it to UploadManager.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.doraemon.impl.statistics.fileflowsecurity.FileFlowSecurityStatisticsForUploadAndTransfer;
import com.alibaba.wukong.upload.UploadListener;
import com.alibaba.wukong.upload.UploadParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils3 {
    //path utils
    public static String getCanonicalPath2(String path) {
        // Empty input, and any failure to resolve, returns the given path unchanged.
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        try {
            File file = new File(path);
            return file.getCanonicalPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    // file utils
    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean deleteRecursively(File file) {
        // A missing file counts as deleted. A plain file returns the result of its delete; a
        // directory has its children removed first, continuing past failures, then itself, and any
        // failure there throws IllegalStateException instead of returning false.
        if (!fileExists(file)) {
            return true;
        }
        if (file.isFile()) {
            return com.alibaba.wireless.security.aopsdk.replace.java.io.File.delete(file);
        }
        File[] subFiles = file.listFiles();
        boolean result = true;
        if (subFiles != null) {
            for (File subFile : subFiles) {
                result &= deleteRecursively(subFile);
            }
        }
        result &= (com.alibaba.wireless.security.aopsdk.replace.java.io.File.delete(file));
        if (!result) {
            throw new IllegalStateException(
                "delete file(" + file.getAbsolutePath() + ") and its sub-directories failed!");
        }
        return result;
    }

    public static boolean deletePath(String filepath) {
        // An empty path gives false, unlike a missing file, which gives true.
        if (TextUtils.isEmpty(filepath)) {
            return false;
        }
        
        return deleteRecursively(new File(filepath));
    }

    public static boolean pathExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return fileExists(new File(path));
    }

    public static String getFileExtension(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return "";
        }
        // Text after the last dot, or empty when there is no dot or it is the last character:
        // "a.tar.gz" gives "gz", "name." gives "", and ".bashrc" gives "bashrc".
        int lastIndex = filename.lastIndexOf('.');
        return (lastIndex < 0 || lastIndex >= filename.length() - 1) ? "" : filename.substring(lastIndex + 1);
    }

    /**
     * 上传附件
     * @param biz 业务名
     * @param filepath 文件路径
     * @param listener 上传回调
     */
    public static void uploadFile(String biz, String filepath, UploadListener listener) {
        // An empty path returns without touching the listener, so it is never told about the
        // skipped upload.
        if (TextUtils.isEmpty(filepath)) {
            return;
        }
        FileFlowSecurityStatisticsForUploadAndTransfer.getInstance().start(filepath);
        FileFlowSecurityStatisticsForUploadAndTransfer.getInstance().addFileBizName(filepath, biz);
        UploadParams param = new UploadParams();
        param.q(biz);
        param.t(null);
        param.x(filepath);
        param.p(UploadParams.AuthType.ONLY_LOGIN_AUTH);
        param.o(true);
        UploadManager.getInstance().doUploadFile(param, listener);
    }

    /**
     * inputstream  写入file
     * @param source 输入流
     * @param targetfile 目标文件
     * @return 是否写入成功
     */
    public static boolean copyStreamToFile(InputStream source, File targetfile) {
        if (source == null || targetfile == null) {
            return false;
        }
        
        OutputStream out = null;
        byte[] byteBuff = null;
        try {
            //如果父文件夹不存在，创建
            if (targetfile.getParentFile() != null && !targetfile.getParentFile().exists()) {
                targetfile.getParentFile().mkdirs();
            }
            //如果文件不存在，创建
            if (!targetfile.exists()) {
                targetfile.createNewFile();
            }
            out = new FileOutputStream(targetfile);
            // Copies in 8 KiB chunks with a pooled buffer, which the finally block hands back to
            // the pool.
            byteBuff = com.alibaba.doraemon.utils.ByteArrayPool.getBuf(8 * 1024);
            int readByteCount = 0;
            while ((readByteCount = source.read(byteBuff)) != -1) {
                out.write(byteBuff, 0, readByteCount);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Both streams are closed here on every path, so the caller's input stream is consumed
            // and closed by this method.
            com.alibaba.doraemon.utils.ByteArrayPool.returnBuf(byteBuff);
            com.alibaba.doraemon.utils.IOUtils.close(source);
            com.alibaba.doraemon.utils.IOUtils.close(out);
        }
    }
}
