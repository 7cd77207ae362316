/*
 * Glide-style request target. It reports its size through a SizeReadyCallback, stores the Request
 * that drives it, receives the resource or the placeholder and error drawables, and can withdraw a
 * pending size callback.
 */
package com;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public interface Target<R> extends LifecycleListener {
    void getSize(SizeReadyCallback cb);

    Request getRequest();

    void setRequest(Request request);

    void onResourceReady(R resource, Transition<? super R> transition);

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadCleared(Drawable placeholder);

    void removeCallback(SizeReadyCallback cb);
}
