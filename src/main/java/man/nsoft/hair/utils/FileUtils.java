package man.nsoft.hair.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Turns a picked image's Uri into its file: a file Uri gives its path, a content Uri the file that
 * its _data column names. Returns null when the provider knows no such row.
 */
public class FileUtils {

    public static File getFile(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))) : null;
        } finally {
            cursor.close();
        }
    }
}
