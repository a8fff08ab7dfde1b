// Stand-in for the maker's base library: spaces a RecyclerView's rows by n dp.
package com.viterbi.common.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationPading extends RecyclerView.ItemDecoration {
    private final int space;

    public ItemDecorationPading(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Half on each side, so neighbouring rows end up n dp apart.
        int half = (int) (space * parent.getResources().getDisplayMetrics().density / 2);
        outRect.set(half, half, half, half);
    }
}
