/*
 * Fills each banner page with the image of one DataBean, given as a resource id.
 */
package com.melvozo.tool.ui.adapter;

import com.melvozo.tool.entitys.DataBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages showing each DataBean's bundled image.
 */
public class ImageAdapter extends BannerImageAdapter<DataBean> {
    public ImageAdapter(List<DataBean> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, DataBean data, int position, int size) {
        // getImageRes returns an Integer; a null one would fail on unboxing here.
        holder.imageView.setImageResource(data.getImageRes());
    }
}
