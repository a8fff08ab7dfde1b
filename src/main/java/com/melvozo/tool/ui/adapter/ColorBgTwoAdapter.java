/*
 * Lists ColorBgEntity colors as circle swatches and shows a marker view over the selected one. The
 * selection is kept in se, which starts at -1, so nothing is marked until setSe is called.
 */
package com.melvozo.tool.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melvozo.tool.R;
import com.melvozo.tool.entitys.ColorBgEntity;
import com.melvozo.tool.widget.view.CicleView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class ColorBgTwoAdapter extends BaseRecylerAdapter<ColorBgEntity> {

    private int se = -1;
    private Context context;

    public ColorBgTwoAdapter(Context context, List<ColorBgEntity> list, int layout) {
        super(context, list, layout);
        this.context = context;
    }

    @Override
    public void convert(final MyRecylerViewHolder holder, int position) {
        ((CicleView) holder.getView(R.id.cicle_item)).setColor(ContextCompat.getColor(context, mDatas.get(position).getColorId()));
        // INVISIBLE rather than GONE keeps the marker's space in the layout on unselected rows.
        if (se == position)
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        else
            holder.getView(R.id.view).setVisibility(View.INVISIBLE);
    }

    /**
     * Rebinds every row so the old marker goes away and the new one appears; a value matching no
     * position clears the marker.
     */
    public void setSe(int se) {
        this.se = se;
        notifyDataSetChanged();
    }

    public int getSe() {
        return se;
    }
}
