/*
 * Converts a File or a path into a Uri, using FileProvider on API 24 and up and a file URI below
 * that, with the same provider authority used in AppFileUtils.
 */
package app.common;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriUtils {

        public static Uri getUri(Context context, File file){
            if(file != null){
                if(Build.VERSION.SDK_INT >= 24){
                    return FileProvider.getUriForFile(context, "com.bravobex.person.ivp.file_provider", file);
                }else{
                    return Uri.fromFile(file);
                }
            }
            // Returned only for a null file; getUriFromPath always wraps the path in a new File
            // and never reaches this line.
            return null;

        }

    public static Uri getUriFromPath(Context context, String path){
        return getUri(context, new File(path));
    }
}
