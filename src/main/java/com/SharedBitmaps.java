package com;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ConditionVariable;

// Bitmaps shared between screens, and the state that AdShieldInitializer sets up once
public class SharedBitmaps {
    public static Bitmap editedBitmap, thumbnail;
    public static AdShield shield;
    public static final ConditionVariable lock = new ConditionVariable();

    public final Context context;
    public Boolean ready;

    public SharedBitmaps(Context context) {
        this.context = context;
    }

    public static ConditionVariable getLock() {
        return lock;
    }

    public static SharedBitmaps getContextHolder(SharedBitmaps owner) {
        return owner;
    }
}
