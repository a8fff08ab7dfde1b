/*
 * Shows each Card as a list row with its name and its width-by-height size in millimetres.
 */
package com.melvozo.tool.ui.adapter;

import android.content.Context;

import com.melvozo.tool.R;
import com.melvozo.tool.entitys.Card;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class CardSizeAdapter extends BaseRecylerAdapter<Card> {

    public CardSizeAdapter(Context context, List<Card> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        Card entity = mDatas.get(position);
        holder.setText(R.id.tv_name, entity.getName());
        // Width and height go through %s as they are, followed by the unit, so w=35 and h=45 give
        // "35*45mm".
        holder.setText(R.id.tv_size, String.format("%s*%s%s",entity.getW(),entity.getH(),"mm"));
    }
}
