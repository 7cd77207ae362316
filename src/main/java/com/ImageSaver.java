package com;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes the editor's picture as a PNG into the app's pictures folder on external storage. */
public class ImageSaver {
    public static String savedPath;

    public void save(Activity activity, Bitmap bitmap) throws IOException {
        File file = File.createTempFile("IMG_", ".png", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        savedPath = file.getAbsolutePath();
    }
}
