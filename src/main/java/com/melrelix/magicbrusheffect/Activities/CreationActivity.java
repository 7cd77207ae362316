/*
 * Lists the PNG files in the app's external pictures folder, where ImageSaver writes them, with
 * the newest first. They are shown as downsampled thumbnails in a three-column grid. A tap starts
 * ShareImageActivity with that file's absolute path in the FilePath extra, the key that activity
 * reads.
 */
package com.melrelix.magicbrusheffect.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

/** The pictures ImageSaver wrote, newest first; a tap opens the share screen for one. */
public class CreationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only names ending in .png are kept, matching the suffix ImageSaver gives its files.
        final File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.endsWith(".png");
            }
        });
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File a, File b) {
                // b is compared before a, so larger modification times sort first.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        // Resource id 0 is passed because getView is overridden and never inflates a layout.
        grid.setAdapter(new ArrayAdapter<File>(this, 0, files) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = new ImageView(getContext());
                // Fixed 300-pixel cells with centre crop keep the rows even whatever the image
                // proportions.
                image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 300));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 4 decodes a quarter of each side, a sixteenth of the pixels; a
                // 1080x1440 image loads as 270x360.
                options.inSampleSize = 4;
                // The file is decoded on the UI thread at every getView call, since no view or
                // bitmap is reused.
                image.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath(), options));
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The captured sorted array is the same one the adapter shows, so the position
                // maps to the tapped file.
                startActivity(new Intent(CreationActivity.this, ShareImageActivity.class).putExtra("FilePath", files[position].getAbsolutePath()));
            }
        });
        setContentView(grid);
    }
}
