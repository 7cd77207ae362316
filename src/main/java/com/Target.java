package com;

import android.graphics.drawable.Drawable;

public interface Target<R> extends LifecycleAware {
    void getSize(SizeCallback cb);

    LoadRequest getRequest();

    void setRequest(LoadRequest request);

    void onResourceReady(R resource, ResourceTransition<? super R> transition);

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadCleared(Drawable placeholder);

    void removeCallback(SizeCallback cb);
}
