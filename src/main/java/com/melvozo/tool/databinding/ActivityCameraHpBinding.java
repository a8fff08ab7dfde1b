/*
 * Declares the typed view references of activity_camera_hp and the static ways to get a binding.
 * You can inflate a new view tree, or bind to a view tree already inflated from this layout. Both
 * ways use DataBindingUtil's default component. The concrete subclass fills the fields from its
 * slot array. The layout has no include, so nothing needs forwarding.
 */
package com.melvozo.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvozo.tool.R;
import com.melvozo.tool.ui.mime.camera.Camera2View;

/**
 * Base type for the activity_camera_hp layout.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityCameraHpBinding extends ViewDataBinding {

    @NonNull
    public final TextView cameraClose;
    @NonNull
    public final TextView cameraDelayedNum;
    @NonNull
    public final ImageView ivBgFuzhu;
    /**
     * Several controls named iv are typed as TextView, so a cast to ImageView at a call site would
     * fail.
     */
    @NonNull
    public final TextView ivCamera;
    @NonNull
    public final TextView ivCameraFanzhuan;
    @NonNull
    public final TextView ivCameraXiangce;
    @NonNull
    public final TextView ivFlashLight;
    /**
     * This is the app's own camera view, found in the slot array by its id like any other view.
     */
    @NonNull
    public final Camera2View surfaceView;

    /**
     * The constructor stores the views exactly as given. The concrete class decides which slot
     * feeds each argument.
     */
    protected ActivityCameraHpBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cameraClose,
                                      TextView cameraDelayedNum, ImageView ivBgFuzhu, TextView ivCamera,
                                      TextView ivCameraFanzhuan, TextView ivCameraXiangce, TextView ivFlashLight,
                                      Camera2View surfaceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraClose = cameraClose;
        this.cameraDelayedNum = cameraDelayedNum;
        this.ivBgFuzhu = ivBgFuzhu;
        this.ivCamera = ivCamera;
        this.ivCameraFanzhuan = ivCameraFanzhuan;
        this.ivCameraXiangce = ivCameraXiangce;
        this.ivFlashLight = ivFlashLight;
        this.surfaceView = surfaceView;
    }

    /**
     * As with LayoutInflater, root supplies layout params, and it also becomes the parent when
     * attachToRoot is true.
     */
    public static ActivityCameraHpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityCameraHpBinding>inflateInternal(inflater, R.layout.activity_camera_hp, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCameraHpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of a tree inflated from activity_camera_hp, because the result is
     * cast to this type.
     */
    public static ActivityCameraHpBinding bind(@NonNull View view) {
        return (ActivityCameraHpBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_camera_hp);
    }
}
