/*
 * Shows clothing options, each with a picture, a name and a selected state. The picture is loaded
 * from an asset file through Glide when getSrcId() is non-empty, otherwise it is the getBg()
 * drawable. cur holds the selected row, with -1 meaning none; that row gets the iv_selected icon
 * and the selector_bg_fz background.
 */
package com.melvozo.tool.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvozo.tool.R;
import com.melvozo.tool.entitys.ClothesEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class FzAdapter extends BaseRecylerAdapter<ClothesEntity> {
    private Context context;
    private int cur=-1;

    public FzAdapter(Context context, List<ClothesEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // srcId is a path relative to the app's assets folder, reached through the android_asset
        // file URI.
        if(!TextUtils.isEmpty(mDatas.get(position).getSrcId()))
            Glide.with(context).load(Uri.parse("file:///android_asset/"+mDatas.get(position).getSrcId())).into((ImageView) holder.getView(R.id.iv));
        else
            holder.setImageResource(R.id.iv,mDatas.get(position).getBg());

        holder.setText(R.id.tv_name,mDatas.get(position).getName());
        // The match uses the holder's adapter position, not the position argument.
        if(cur==holder.getAdapterPosition()){
            holder.getImageView(R.id.iv_selected).setVisibility(View.VISIBLE);
            holder.getView(R.id.item).setBackgroundResource(R.drawable.selector_bg_fz);
        }else{
            holder.getImageView(R.id.iv_selected).setVisibility(View.GONE);
            // Both branches set visibility and background, because a recycled holder keeps
            // whatever the previous row left on it.
            holder.getView(R.id.item).setBackgroundResource(R.drawable.selector_bg_fz_un);
        }
    }

    /**
     * Only stores the index; call a notify method afterwards for the change to be drawn.
     */
    public void setCur(int cur) {
        this.cur = cur;
    }

    public int getCur() {
        return cur;
    }
}
