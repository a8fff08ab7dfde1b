/*
 * Shows the ID-photo specifications from CardDataProvider as a vertical list. Tapping a row opens
 * SizeExplainActivity with that row's Card under the "cardSize" key. bindEvent needs sizeAdapter
 * and menuList, which initView creates.
 */
package com.melvozo.tool.ui.mime.idPhoto;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melvozo.tool.R;
import com.melvozo.tool.common.CardDataProvider;
import com.melvozo.tool.databinding.ActivitySizeBinding;
import com.melvozo.tool.entitys.Card;
import com.melvozo.tool.ui.adapter.CardSizeAdapter;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

/**
 * 证件照-规格进入
 */
public class SizeActivity extends WrapperBaseActivity<ActivitySizeBinding, BasePresenter> {
    private CardSizeAdapter sizeAdapter;
    /**
     * The adapter is built over this same list, so a click position is also an index into it.
     */
    private List<Card> menuList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_size);
    }

    @Override
    public void initView() {
        initToolBar("证件照");
        setToolBarBg(null);
        menuList = new ArrayList<>();
        menuList.addAll(CardDataProvider.getListHomeSpec());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        binding.recycler.setLayoutManager(layoutManager);
        sizeAdapter = new CardSizeAdapter(mContext, menuList, R.layout.item_crad_size);
        binding.recycler.setAdapter(sizeAdapter);
        VTBEventMgr.getInstance().statEventBanner(this, binding.container);
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void networkstateChange(boolean isNetToUse) {

    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void bindEvent() {
        sizeAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The key must match the one SizeExplainActivity reads, and Card has to be
                // Serializable to go into the Bundle.
                bundle.putSerializable("cardSize", menuList.get(position));
                skipAct(SizeExplainActivity.class, bundle);
            }
        });
    }

}
