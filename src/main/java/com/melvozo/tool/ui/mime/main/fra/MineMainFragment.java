/*
 * Second pager page. It shows a banner in binding.container, records a tab statistic on every
 * resume, and routes four rows to the about page, the feedback page, and the shared agreement and
 * privacy page.
 */
package com.melvozo.tool.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;

import com.melvozo.tool.R;
import com.melvozo.tool.databinding.FraMainMineBinding;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

public class MineMainFragment extends BaseFragment<FraMainMineBinding, BasePresenter> {

    public static MineMainFragment newInstance() {
        return new MineMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_mine;
    }

    @Override
    public void initView() {
        VTBEventMgr.getInstance().statEventBanner(getActivity(), binding.container);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, not only the first, so every return to this tab is recorded as
        // PAGE_TAB2.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB2);
    }


    @Override
    public void bindEvent() {
        // The fragment itself is the click listener, and onClickCallback switches on these same
        // four ids.
        binding.llMineMessage.setOnClickListener(this);
        binding.llMineAboutUs.setOnClickListener(this);
        binding.llMineYinsi.setOnClickListener(this);
        binding.llMineTiaokuan.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // An id outside the four cases falls through and does nothing.
        switch (view.getId()) {
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_tiaokuan:
                // Agreement and privacy share UserPrivacyOrAgreementActivity. Only the type extra
                // differs: the agreement name here and the privacy name in the row below, while
                // the two name extras are identical.
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "示例公司");
                intent.putExtra("replayAppName", "wink照片修复");
                startActivity(intent);
                break;
            case R.id.ll_mine_yinsi:
                Intent intent1 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent1.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent1.putExtra("replayCompanyName", "示例公司");
                intent1.putExtra("replayAppName", "wink照片修复");
                startActivity(intent1);
                break;

        }
    }
}
