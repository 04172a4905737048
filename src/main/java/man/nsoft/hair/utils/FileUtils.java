package man.nsoft.hair.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * Turns a picked image's Uri into its file: a file Uri gives its path, a content Uri the file
     * that its _data column names. Returns null when the provider knows no such row.
     */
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

    /**
     * Writes the bitmap as a PNG over the file. A failed write, or a compress that returns false,
     * throws, and the file is closed either way.
     */
    public static void writePng(Bitmap bitmap, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out))
                throw new IOException("PNG not written");
        } finally {
            out.close();
        }
    }
}
