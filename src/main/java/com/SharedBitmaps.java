package com;

import android.graphics.Bitmap;

// Bitmaps shared between screens
public class SharedBitmaps {
    public static Bitmap editedBitmap, thumbnail;
}
