/*
 * Shows color background thumbnails and marks the chosen row with a check icon. The chosen row is
 * held in curIndex, which starts at 0, so the first item is checked until a caller sets another
 * index.
 */
package com.melvozo.tool.ui.adapter;

import android.content.Context;
import android.view.View;

import com.melvozo.tool.R;
import com.melvozo.tool.entitys.ColorEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class ColorBgAdapter extends BaseRecylerAdapter<ColorEntity> {

    private int curIndex=0;

    public ColorBgAdapter(Context context, List<ColorEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageResource(R.id.iv_bg,mDatas.get(position).getBg());
        // The match uses the holder's adapter position, not the position argument.
        if(curIndex==holder.getAdapterPosition()){
            holder.getImageView(R.id.iv_check).setVisibility(View.VISIBLE);
            // Only the chosen row at index 2 uses icon_queren_2; every other chosen row uses
            // icon_queren.
            if(curIndex==2){
                holder.setImageResource(R.id.iv_check,R.mipmap.icon_queren_2);
            }else{
                holder.setImageResource(R.id.iv_check,R.mipmap.icon_queren);
            }
        }else{
            holder.getImageView(R.id.iv_check).setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the index; the caller must refresh the list for the new check mark to be drawn.
     */
    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }

    public int getCurIndex() {
        return curIndex;
    }
}
