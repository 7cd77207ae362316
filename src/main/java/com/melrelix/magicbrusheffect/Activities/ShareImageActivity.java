/*
 * Reads the image file named by the FilePath extra and shows it above a Share button. A tap sends
 * the image as a PNG through a chooser. The file is exposed as a FileProvider content URI with a
 * temporary read grant, never as a file path.
 */
package com.melrelix.magicbrusheffect.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import java.io.File;

/** Shows the image at the extra "FilePath" and shares it through the app's FileProvider. */
public class ShareImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final File file = new File(getIntent().getStringExtra("FilePath"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        // The image is decoded at full resolution, with no sample size.
        image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        // Height 0 with weight 1 lets the image fill all the space the button leaves.
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button share = new Button(this);
        share.setText("Share");
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                        .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareImageActivity.this, "com.melrelix.magicbrusheffect.provider", file))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, "Share"));
            }
        });
        root.addView(share);
        setContentView(root);
    }
}
