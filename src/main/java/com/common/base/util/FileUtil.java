/*
 * File helpers for the app. They serialise objects into private internal storage, build and check
 * paths under a fixed folder on external storage and in the external cache, read and write raw
 * files, and open files in a viewer chosen by MIME type. The update-package helpers derive apk and
 * md5 file names from a version string inside that folder, and isApkValid compares the apk's MD5
 * with the md5 file's text. The async variants wrap the blocking work in an Observable with
 * RxSchedulers.observableSchedulers, pass results to a Consumer and print errors.
 */
package com.common.base.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.base.app.SessionStore;
import com.galbetra.android.lib.util.FileProviderUtil;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.MD5Util;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;

/**
 * 文件工具类
 */
public class FileUtil {

    /***
     * 应用的文件夹目录(外部存储空间)
     */
    public static final String APP_DIR = "/dzj";

    /**
     * Holds the same folder value as APP_DIR; the path helpers in this class read APP_DIR_PATH.
     */
    public interface AppPathConstants {
        /***
         * 应用的文件夹目录(外部存储空间)
         */
        String APP_DIR_PATH = "/dzj";
    }

    /**
     * Static-only class: the private constructor stops instances from being created.
     */
    private FileUtil() {
    }

    public static long getFileSize(String path) {
        long size = 0;
        try {
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                FileInputStream fis;
                if (file.exists()) {
                    fis = new FileInputStream(file);
                    // available() reports the bytes readable without blocking, which for a fresh
                    // stream on a local file is its length, as an int. A missing file, an empty
                    // path or any exception gives 0.
                    size = fis.available();
                }
            }
        } catch (Exception e) {
        }
        return size;
    }

    /**
     * 向应用的内部存储空间写入对象(相应的对象一定要实现序列化接口)
     *
     * @param context  上下文
     * @param fileName 数据文件名
     * @param object   任意对象
     * @param <T>      任意类
     * @return 返回执行结果
     */
    public static <T> boolean writeObject(Context context, String fileName, T object) {
        // Any null argument returns false without touching storage.
        if (context == null || fileName == null || object == null) {
            return false;
        }
        try {
            // MODE_PRIVATE creates or overwrites the file in the app's private files directory.
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            // The object must be Serializable; otherwise NotSerializableException, an IOException,
            // is caught below and the result is false.
            oos.writeObject(object);
            fos.close();
            oos.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /***
     * @param context  上下文
     * @param fileName 数据文件名
     * @param <T>      任意类
     * @return 从应用的内部空间获取对象
     */
    public static <T> T readObject(Context context, String fileName) {
        // Null arguments give null.
        if (context == null || fileName == null) {
            return null;
        }
        T t;
        try {
            FileInputStream fis = context.openFileInput(fileName);
            ObjectInputStream ois = new ObjectInputStream(fis);
            // The cast is unchecked, so an object of another class only fails later, where the
            // caller uses it as T.
            t = (T) ois.readObject();
            fis.close();
            ois.close();
            return t;
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (OptionalDataException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Every failure ends here with null, including a missing file, which is the one case not
        // printed, so a file that was never written reads as null.
        return null;
    }


    /**
     * 移除一个内部数据文件
     *
     * @param context  上下文
     * @param fileName 数据文件名
     * @return 返回执行结果
     */
    public static boolean deleteInternalFile(Context context, String fileName) {
        // deleteFile returns false when the file is absent or cannot be removed.
        return context.deleteFile(fileName);
    }

    /**
     * 获取外部指定文件夹目录下的某个文件File
     *
     * @param dirPathName
     * @param fileName
     * @return
     */
    public static File getOrCreateExternalDir(String dirPathName, String fileName) {
        // File(parent, child) joins the root and dirPathName, so a leading slash in dirPathName is
        // harmless. Only the folder is created, never the file. If mkdirs fails, only a log line
        // is written and the File is still returned.
        File dir = new File(Environment.getExternalStorageDirectory(), dirPathName);
        if (!dir.exists()) {
            boolean result = dir.mkdirs();
            if (!result) {
                LogUtil.e("=====创建文件夹失败=====");
            }
        }
        return new File(dir, fileName);
    }

    /**
     * 获取在应用目录下的给定名字的某个文件
     *
     * @param fileName 数据文件名
     * @return 返回执行结果
     */
    public static File getAppFile(String fileName) {
        // Resolves fileName inside the APP_DIR_PATH folder under the external storage root,
        // creating that folder if needed.
        return getOrCreateExternalDir(AppPathConstants.APP_DIR_PATH, fileName);
    }


    /**
     * 获取外部缓存中某个文件位置
     * @param context
     * @param fileName
     * @return
     */
    public static File getExternalCacheFile(Context context,String fileName) {
        // getExternalCacheDir returns null when shared storage is unavailable, hence the null
        // result.
        if (context.getExternalCacheDir()==null){
            return null;
        }
        return new File(context.getExternalCacheDir(),fileName );
    }

    /***
     * 判断某个文件在外部缓存中是否存在
     * @param context
     * @param fileName
     * @return
     */
    public static boolean existsInExternalCache(Context context, String fileName) {
        if (context.getExternalCacheDir()==null){
            return false;
        }
        if (StringFormatUtils.anyEmpty(fileName)) {
            return false;
        }
        // Unlike getExternalCacheFile, this only checks for the file and never returns it.
        File result = new File(context.getExternalCacheDir(), fileName);
        return result.exists();
    }

    /***
     * 判断某个文件在外部存储空间的应用文件夹内是否存在
     * @param fileName
     * @return
     */
    public static boolean appFileExists(String fileName) {
        return externalFileExists(AppPathConstants.APP_DIR_PATH, fileName);
    }


    /***
     * 判断在某个文件在外部存储空间的自定义文件夹内是否存在
     * @param customDirPath
     * @param fileName
     * @return
     */
    public static boolean externalFileExists(String customDirPath, String fileName) {
        if (StringFormatUtils.anyEmpty(fileName, customDirPath)) {
            return false;
        }
        // The path is built by formatting "dir/name" under the storage root, and no folder is
        // created, unlike getOrCreateExternalDir.
        File result = new File(Environment.getExternalStorageDirectory(), String.format("%s/%s", customDirPath, fileName));
        return result.exists();
    }


    public static File getApkFile(String version) {
        return getAppFile(getApkFileName(version));
    }

    public static File getMd5File(String version) {
        return getAppFile(getMd5FileName(version));
    }

    public static String getApkFileName(String version) {
        // Version "1.2" gives the fixed prefix followed by "1.2.apk"; getMd5FileName builds the
        // matching ".md5" name the same way.
        return String.format("doctorcloud%s.apk", version);
    }

    public static String getMd5FileName(String version) {
        return String.format("doctorcloud%s.md5", version);
    }

    /***
     * 删除软件文件的 md5文件和apk文件
     * @param version 要删除文件的版本名称
     */
    public static void deleteApkFiles(String version) {
        // Each file is deleted only if present, and the delete results are ignored.
        File md5File = getAppFile(getMd5FileName(version));
        if (md5File.exists()) {
            md5File.delete();
        }
        File apkFile = getAppFile(getApkFileName(version));
        if (apkFile.exists()) {
            apkFile.delete();
        }
    }


    public static void checkApkValidAsync(String version, Consumer<Boolean> consumer) {
        // isApkValid runs inside the Observable on the threads chosen by
        // RxSchedulers.observableSchedulers; the boolean goes to consumer and errors are printed.
        Observable.<Boolean>create(emitter -> emitApkValid(version, emitter)).
                compose(RxSchedulers.observableSchedulers()).
                subscribe(consumer,Throwable::printStackTrace);
    }

    private static void emitApkValid(String version, ObservableEmitter emitter) throws Exception {
        // Only onNext is called, never onComplete, so the stream emits one value and then stays
        // open.
        emitter.onNext(isApkValid(version));
    }
    /**
     * Returns true only when both files exist, the apk's MD5 can be computed, and it equals the
     * md5 file's text exactly, newlines removed; every other path gives false, and the comparison
     * is case-sensitive.
     */
    private static boolean isApkValid(String version) {
        File md5File = getAppFile(FileUtil.getMd5FileName(version));
        if (!md5File.exists()) {
            return false;
        }
        File apkFile = getAppFile(FileUtil.getApkFileName(version));
        if (apkFile.exists()) {
            String md5 = MD5Util.fileMd5String(apkFile);
            if (md5 != null) {
                String fileContent = readMd5(version);
                if (fileContent != null && md5.equals(fileContent)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    private static String readMd5(String version){
        // Removing "\n" lets a trailing newline in the md5 file still match; "\r" and spaces are
        // kept.
        return readFileText(getMd5File(version)).replaceAll("\\n","");
    }

    public static String readFileText(File file) {
        String content = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            // The buffer is sized by available() and filled by a single read, then decoded as
            // UTF-8.
            byte[] buffer = new byte[fileInputStream.available()];
            fileInputStream.read(buffer);
            content = new String(buffer, "UTF-8");
            fileInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OptionalDataException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // content stays null on any exception, and callers receive that null.
        return content;
    }

    /***
     * 读取某个文件中的文本内容
     * @param file 文件
     * @param consumer 读取内容后的消费者
     */
    public static void readFileTextAsync(File file, Consumer<String> consumer) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Under RxJava 2, passing null to onNext turns into a NullPointerException error,
                // so a failed read reaches Throwable::printStackTrace and not consumer.
                emitter.onNext(readFileText(file));
            }
        }).compose(RxSchedulers.observableSchedulers()).
                subscribe(consumer, Throwable::printStackTrace);
    }


    /**
     * 获取文件的Uri对象
     *
     * @param filePath 文件路径
     * @return 返回file的uri
     */
    public static Uri getFileUri(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return Uri.fromFile(file);
        }
        return null;
    }

    public static Uri getFilesDirUri() {
        // The plain absolute path is parsed, so the Uri has a path but no scheme.
        return Uri.parse(SessionStore.getInstance().getContext().getFilesDir().getAbsolutePath());
    }

    public static File writeBytesToFile(byte[] b, String outputFile, String fileName) throws IOException {
        File ret = null;
        BufferedOutputStream stream = null;
        File dir = new File(outputFile);
        if (!dir.exists()) {
            // The mkdirs result is ignored; if it fails, the FileOutputStream below throws and the
            // IOException reaches the caller.
            dir.mkdirs();
        }
        // Plain concatenation, so outputFile must end with a separator: "/a/b/" + "c.bin" gives
        // /a/b/c.bin, while "/a/b" would give /a/bc.bin in /a.
        ret = new File(outputFile + fileName);
        FileOutputStream fstream = new FileOutputStream(ret);
        stream = new BufferedOutputStream(fstream);
        stream.write(b);
        stream.flush();
        stream.close();
        return ret;
    }

    /***
     * 删除某个文件夹下的所有文件
     * @param targetDir 文件夹路径
     */
    public static void deleteFilesInDir(String targetDir) {
        File targetFile = new File(targetDir);
        // Only plain files directly inside are deleted; subfolders and their contents stay, and a
        // non-directory path does nothing.
        if (targetFile.isDirectory()) {
            File[] files = targetFile.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file != null && file.isFile()) {
                        file.delete();
                    }
                }
            }
        }
    }

    public static void deleteDirFilesAsync(String targetDir, Consumer consumer) {
        Observable.create(emitter ->
                deleteDirFiles(targetDir, emitter)).
                compose(RxSchedulers.observableSchedulers()).
                subscribe(consumer, Throwable::printStackTrace);
    }

    private static void deleteDirFiles(String targetDir, ObservableEmitter emitter) throws Exception {
        deleteFilesInDir(targetDir);
        // Emits true once deletion has run, so consumer learns when it finished; individual delete
        // failures are not reported.
        emitter.onNext(true);
    }

    /**
     * 较简洁的文件打开方式
     *
     * @param context  上下文
     * @param file     待打开的文件
     * @param fileType 文件类型，具体查看 FileTypeNames
     * @see com.common.base.util.FileTypeUtil.FileTypeNames
     */
    public static void openFile(Context context, File file, String fileType) {
        // FileProviderUtil sets the Intent's data and type; when no installed app handles it, a
        // Toast is shown instead of an error.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String type = getMimeType(fileType);
            FileProviderUtil.setIntentDataAndType(context, intent, type, file, false);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "sorry附件不能打开，请下载相关软件！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取文件格式
     *
     * @param fileType 文件类型，具体查看 FileTypeNames
     * @see com.common.base.util.FileTypeUtil.FileTypeNames
     */

    public static String getMimeType(String fileType) {
        String type = "";
        // A null fileType throws NullPointerException. Labels must match FileTypeNames exactly;
        // PNG, JPG, JPEG, UN_KNOW and anything else give "".
        switch (fileType) {
            case FileTypeUtil.FileTypeNames.PDF_NAME:
                type = "application/pdf";
                break;
            case FileTypeUtil.FileTypeNames.XLS_NAME:
                type = "application/vnd.ms-excel";
                break;
            case FileTypeUtil.FileTypeNames.PPT_NAME:
                type = "application/vnd.ms-powerpoint";
                break;
            case FileTypeUtil.FileTypeNames.DOC_NAME:
                type = "application/msword";
                break;
            default:
                break;
        }
        return type;
    }


    /**
     * 复制单个文件
     * @param oldPath 原文件路径如：/sdcard/test.txt
     * @param newName 复制后路径如：xf/test.txt
     * @return
     */
    public static File copyFile(String oldPath,String newName,Context context){
        try {
            File file = new File(oldPath);
            // The copy goes into the external cache under newName. If that file already exists, it
            // is returned as is, without comparing it to the source.
            File file2 = new File(context.getExternalCacheDir(), newName);
            String newPath = file2.getPath();
            if (file2.exists()) {
                return file2;
            }
            // A missing source skips the copy and the method returns null.
            if (file.exists()) { //文件存在时
                file2.createNewFile();
                InputStream inStream = new FileInputStream(oldPath); //读入原文件
                FileOutputStream fs = new FileOutputStream(newPath);
                // Copies in 1444-byte chunks until read returns -1.
                byte[] buffer = new byte[1444];
                int length;
                int byteSum=0;
                try {
                    while ( (length = inStream.read(buffer)) != -1) {
                        byteSum += length; //字节数 文件大小
                        System.out.println(byteSum);
                        fs.write(buffer, 0, length);
                    }
                } catch (IOException e) {
                    // On a read or write failure the partial copy is deleted and the exception is
                    // rethrown to the outer catch, so the result is null.
                    fs.close();
                    inStream.close();
                    file2.delete();
                    throw e;
                }
                inStream.close();
                return new File(newPath);
            }
        }
        catch (Exception e) {
            // Every caught failure prints a message and the stack trace, and the method then
            // returns null.
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
        return null;
    }
}
