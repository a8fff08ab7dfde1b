/*
 * Shows a horizontal strip of image templates, each with a title picture, a name and a marker view
 * on the selected one. se starts at 0, so the first template is marked by default, and setSe
 * rebinds every row when the selection moves.
 */
package com.melvozo.tool.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melvozo.tool.R;
import com.melvozo.tool.entitys.ImageEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class ImageTypeAdapter extends BaseRecylerAdapter<ImageEntity> {
    private Context context;
    private int se = 0;

    public ImageTypeAdapter(Context context, List<ImageEntity> list, int layout) {
        super(context, list, layout);
        this.context = context;
    }

    @Override
    public void convert(final MyRecylerViewHolder holder, int position) {
        // 头部图片
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_error)
                .error(R.drawable.icon_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The options center-crop the picture, show icon_error while it loads and when it fails,
        // and bypass the disk cache.
        Glide.with(context).load(mDatas.get(position).getImageId()).apply(options).into(holder.getImageView(R.id.iv_title));
        holder.setText(R.id.tv_name, mDatas.get(position).getName());
        // The match uses the bound position argument.
        if (se == position) {
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.view).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * BianHuoActivity calls this from its item click listener and reads getSe back when starting a
     * job.
     */
    public void setSe(int se) {
        this.se = se;
        notifyDataSetChanged();
    }

    public int getSe() {
        return se;
    }
}
