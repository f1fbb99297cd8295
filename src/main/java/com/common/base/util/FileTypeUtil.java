/*
 * Classifies file names by the uppercased text after their last dot. getFileTypeName returns one
 * of the FileTypeNames labels, and getFileTypeCode folds those labels into TYPE_PDF, TYPE_OFFICE
 * or TYPE_OTHER. isDocumentFile and isImageFile instead compare lowercase name endings against
 * suffix lists from string-array resources.
 */
package com.common.base.util;

import com.common.base.R;
import com.common.base.app.SessionStore;

/**
 * 文件格式工具类
 */
public class FileTypeUtil {

    public interface FileTypeNames{

        /***
         * 文件格式名称 (常用)
         */
        String PDF_NAME="PDF";
        String DOC_NAME="DOC";
        String XLS_NAME="XLS";
        String PPT_NAME="PPT";
        String PNG_NAME="PNG";
        String JPG_NAME="JPG";
        String JPEG_NAME="JPEG";
        String UNKNOWN_NAME="UN_KNOW";
    }

    public static final int TYPE_PDF=1;
    public static final int TYPE_OFFICE=2;
    public static final int TYPE_OTHER=3;


    /**
     * 获取文件格式名称
     * @param fileName 文件名称
     */
    public static String getFileTypeName(String fileName){
        try{
            // Without a dot, lastIndexOf gives -1, so +1 is 0 and the whole name is kept; a null
            // name throws here, the catch swallows it, and the result is UNKNOWN_NAME.
            fileName=fileName.substring(fileName.lastIndexOf(".")+1).toUpperCase();
            // The checks use contains, not equals, so "DOCX" returns DOC and "XLSX" returns XLS;
            // "JPEG" does not contain "JPG", so it reaches its own branch.
            if (fileName.contains(FileTypeNames.PDF_NAME)) {
                return FileTypeNames.PDF_NAME;
            }else if (fileName.contains(FileTypeNames.DOC_NAME)) {
                return FileTypeNames.DOC_NAME;
            }else if(fileName.contains(FileTypeNames.XLS_NAME)){
                return FileTypeNames.XLS_NAME;
            }else if(fileName.contains(FileTypeNames.PPT_NAME)){
                return FileTypeNames.PPT_NAME;
            }else if(fileName.contains(FileTypeNames.PNG_NAME)){
                return FileTypeNames.PNG_NAME;
            }else if(fileName.contains(FileTypeNames.JPG_NAME)){
                return FileTypeNames.JPG_NAME;
            }else if(fileName.contains(FileTypeNames.JPEG_NAME)){
                return FileTypeNames.JPEG_NAME;
            }
        }catch (Exception e){

        }
        // Also the result for extensions that match no name, such as "TXT".
        return FileTypeNames.UNKNOWN_NAME;
    }

    /**
     * 获取文件扩展名
     */
    public static String getFileExtension(String fileName){
        // Same dot rule as getFileTypeName, but with no guard: a null name throws
        // NullPointerException.
        return fileName.substring(fileName.lastIndexOf(".")+1).toUpperCase();
    }

    /**
     * 获取文件类型code
     * @return 自定义文件类型 1,pdf,2,office,3,其他
     */
    public static int getFileTypeCode(String fileName){
        // Null gives 0, which is none of the TYPE_ constants; for example "report.docx" becomes
        // "DOCX", which contains DOC, so it returns TYPE_OFFICE.
        if(fileName==null){
            return 0;
        }
        fileName=getFileExtension(fileName);
        if(fileName.contains(FileTypeNames.PDF_NAME)){
            return TYPE_PDF;
        }else if(fileName.contains(FileTypeNames.DOC_NAME)){
            return TYPE_OFFICE;
        }else if(fileName.contains(FileTypeNames.XLS_NAME)){
            return TYPE_OFFICE;
        }else if(fileName.contains(FileTypeNames.PPT_NAME)){
            return TYPE_OFFICE;
        }else{
            return TYPE_OTHER;
        }
    }

    /**
     * A null name never matches; the name is lowercased, so the resource suffixes only match if
     * they are lowercase too.
     */
    private static boolean endsWithAnySuffix(String fileName, String[] suffixes) {
        for (String suffix : suffixes) {
            if (fileName != null && fileName.toLowerCase().endsWith(suffix)) {
                return true;
            }

        }
        return false;
    }

    /**
     * The suffix array is read from resources on every call, through the SessionStore context.
     */
    public static boolean isDocumentFile(String fileName) {
        return endsWithAnySuffix(fileName,
                SessionStore.getInstance().getContext().getResources().getStringArray(R.array.rc_file_file_suffix));
    }

    public static boolean isImageFile(String fileName) {
        return endsWithAnySuffix(fileName,
                SessionStore.getInstance().getContext().getResources().getStringArray(R.array.rc_access_image_file_suffix));
    }
}
