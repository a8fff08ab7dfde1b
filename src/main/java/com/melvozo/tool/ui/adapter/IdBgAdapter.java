/*
 * Shows each PKDataBean's ID photo by handing its getIdPhotoImage() string straight to Glide.
 */
package com.melvozo.tool.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvozo.tool.R;
import com.melvozo.tool.entitys.PKDataBean;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class IdBgAdapter extends BaseRecylerAdapter<PKDataBean> {
    private Context context;

    public IdBgAdapter(Context context, List<PKDataBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        String value = mDatas.get(position).getIdPhotoImage();
       ImageView imageView = (ImageView) holder.getView(R.id.iv);
        // Skipping the memory cache makes every bind load the image again instead of reusing an
        // in-memory copy.
        Glide.with(context).load(value).skipMemoryCache(true).into(imageView);
    }
}
