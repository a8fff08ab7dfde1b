/*
 * Binds each BeautyEntity row by putting the entity's name in tv_beauty and its getBg() resource
 * in iv_beauty; the base adapter holds mDatas and inflates the layout id passed to the
 * constructor.
 */
package com.melvozo.tool.ui.adapter;

import android.content.Context;

import com.melvozo.tool.R;
import com.melvozo.tool.entitys.BeautyEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class BeautyAdapter extends BaseRecylerAdapter<BeautyEntity> {
    public BeautyAdapter(Context context, List<BeautyEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(final MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_beauty, mDatas.get(position).getName());
        holder.setImageResource(R.id.iv_beauty, mDatas.get(position).getBg());
    }
}
