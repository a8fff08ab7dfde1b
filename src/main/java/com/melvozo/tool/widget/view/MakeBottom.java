/*
 * The constructor inflates the panel and fills three horizontal lists: colours, dresses and beauty
 * entries. The tab group shows exactly one of them. Choices go to the Callback set by setEvent,
 * and the handlers call it without a null check, so setEvent must come before any click or slider
 * release. The beauty panel keeps the two slider levels here and shares one SeekBar between them,
 * switching by beautyIndex.
 */
package com.melvozo.tool.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.tool.R;
import com.melvozo.tool.entitys.BeautyEntity;
import com.melvozo.tool.entitys.Card;
import com.melvozo.tool.entitys.ClothesEntity;
import com.melvozo.tool.entitys.ColorEntity;
import com.melvozo.tool.entitys.MyFilter;
import com.melvozo.tool.ui.adapter.BeautyAdapter;
import com.melvozo.tool.ui.adapter.ColorBgAdapter;
import com.melvozo.tool.ui.adapter.FzAdapter;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The editing screen's bottom panel: tabs for the background colour, the dress and the beauty
 * sliders, each reported through Callback.
 */
public class MakeBottom extends LinearLayout {

    /**
     * Within this view, only onBgColorConfirm, the two-argument onStickerCheck and
     * onProgressChange are called.
     */
    public interface Callback {
        void onSizeConfirm(Card selectLayoutBean);

        void onStickerCheck(String path);

        /**
         * A dress was chosen: its type for the request and its row.
         */
        void onStickerCheck(String type, int position);

        void onStickerClear();

        void onFilterConfirm(MyFilter mFilter);

        /**
         * A colour was chosen; the list checks it only when this returns true.
         */
        boolean onBgColorConfirm(ColorEntity color, int pos);

        void onGuangXiaoProgress(float liangdu, float duibidu);

        void onFuzFunClick();

        /**
         * The smoothing and whitening levels (0 to 10) after a slider change.
         */
        void onProgressChange(int mopiprogress, int meiBaiProgress);
    }

    /**
     * Null until setEvent is called.
     */
    private Callback mCallback;
    // Start as MakeActivity's values do: smoothing 0, whitening 1.
    private int mopi = 0;
    private int meiBai = 1;
    // 0: the slider sets smoothing, 1: whitening.
    private int beautyIndex = 0;

    public MakeBottom(Context context) {
        this(context, null);
    }

    public MakeBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // inflate attaches the layout as children of this view, so the findViewById calls after it
        // can find its rows.
        inflate(context, R.layout.view_make_bottom, this);
        initBg();
        initFz();
        initBeauty();
        RadioGroup tabs = findViewById(R.id.rg_make);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Until the first tab change, visibility is whatever the layout declares.
                findViewById(R.id.rv_make_bg).setVisibility(checkedId == R.id.rb_make_bg ? VISIBLE : GONE);
                findViewById(R.id.rv_make_fz).setVisibility(checkedId == R.id.rb_make_fz ? VISIBLE : GONE);
                findViewById(R.id.ll_make_beauty).setVisibility(checkedId == R.id.rb_make_beauty ? VISIBLE : GONE);
            }
        });
    }

    public void setEvent(Callback callback) {
        mCallback = callback;
    }

    private RecyclerView horizontalList(int id) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        return recyclerView;
    }

    private void initBg() {
        final List<ColorEntity> colors = ColorEntity.getColorList();
        final ColorBgAdapter adapter = new ColorBgAdapter(getContext(), colors, R.layout.item_bg_color);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The highlight moves only when the callback accepts, so a refused colour leaves
                // the previous one checked; notifyDataSetChanged redraws every row to move it.
                if (mCallback.onBgColorConfirm(colors.get(position), position)) {
                    adapter.setCurIndex(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        horizontalList(R.id.rv_make_bg).setAdapter(adapter);
    }

    private void initFz() {
        final List<ClothesEntity> clothes = new ArrayList<>();
        // Each dress has a name, an asset image, a thumbnail and a type; only the type and row are
        // reported.
        clothes.add(new ClothesEntity("Men's suit", "idp_clothes/man_suit.png", R.drawable.idp_fz_man_suit, "man_suit"));
        clothes.add(new ClothesEntity("Men's shirt", "idp_clothes/man_shirt.png", R.drawable.idp_fz_man_shirt, "man_shirt"));
        clothes.add(new ClothesEntity("Women's suit", "idp_clothes/woman_suit.png", R.drawable.idp_fz_woman_suit, "woman_suit"));
        clothes.add(new ClothesEntity("Women's shirt", "idp_clothes/woman_shirt.png", R.drawable.idp_fz_woman_shirt, "woman_shirt"));
        final FzAdapter adapter = new FzAdapter(getContext(), clothes, R.layout.item_fz);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Unlike the colours, the dress highlight moves before the callback and whatever
                // it does.
                adapter.setCur(position);
                adapter.notifyDataSetChanged();
                mCallback.onStickerCheck(clothes.get(position).getType(), position);
            }
        });
        horizontalList(R.id.rv_make_fz).setAdapter(adapter);
    }

    private void initBeauty() {
        final List<BeautyEntity> beauties = new ArrayList<>();
        beauties.add(new BeautyEntity("Smooth", R.drawable.idp_beauty_smooth));
        beauties.add(new BeautyEntity("Whiten", R.drawable.idp_beauty_whiten));
        final TextView name = findViewById(R.id.tv_make_beauty);
        final SeekBar seekBar = findViewById(R.id.sb_make_beauty);
        // The panel opens on the smoothing entry, matching beautyIndex 0.
        name.setText(beauties.get(0).getName());
        seekBar.setProgress(mopi);
        BeautyAdapter adapter = new BeautyAdapter(getContext(), beauties, R.layout.item_beauty);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // beautyIndex is set before setProgress because setProgress fires
                // onProgressChanged, which stores under the current index; the reverse order would
                // copy one level into the other.
                beautyIndex = position;
                name.setText(beauties.get(position).getName());
                seekBar.setProgress(position == 0 ? mopi : meiBai);
            }
        });
        horizontalList(R.id.rv_make_beauty).setAdapter(adapter);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change is stored, including ones made by setProgress, but none is reported
                // here.
                if (beautyIndex == 0) {
                    mopi = progress;
                } else {
                    meiBai = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reported on release only: each report retouches the whole photo.
                mCallback.onProgressChange(mopi, meiBai);
            }
        });
    }
}
