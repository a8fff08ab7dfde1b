/*
 * Home tool grid. Each image button either opens a screen directly or remembers a tool type and
 * goes through a permission request and the image picker. The picked path comes back through
 * startToolActivity, which chooses the tool screen from the remembered type.
 */
package com.melvozo.tool.ui.mime.main.fra;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.melvozo.tool.R;
import com.melvozo.tool.common.VtbConstants;
import com.melvozo.tool.databinding.FraMainOneBinding;
import com.melvozo.tool.ui.mime.bianhuo.BianHuoActivity;
import com.melvozo.tool.ui.mime.cartoon.CartoonActivity;
import com.melvozo.tool.ui.mime.idPhoto.SizeActivity;
import com.melvozo.tool.ui.mime.jump.JumpActivity;
import com.melvozo.tool.ui.mime.repair.RepairActivity;
import com.melvozo.tool.utils.ImagePicker;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;

/**
 * First pager page. A tool click records type, asks for permissions and opens the image picker.
 * MainActivity then passes the chosen path to startToolActivity.
 */
public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {
    /**
     * The last tool clicked, kept until the picker returns. When empty, startToolActivity refuses to
     * continue.
     */
    private String type;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void initView() {
        VTBEventMgr.getInstance().statEventBanner(getActivity(), binding.container);
    }

    @Override
    public void bindEvent() {
        binding.ivMeihua.setOnClickListener(this);
        binding.ivXiufu.setOnClickListener(this);
        binding.ivKoutu.setOnClickListener(this);
        binding.ivZhengjianzhao.setOnClickListener(this);
        binding.ivDongman.setOnClickListener(this);
        binding.ivKatong.setOnClickListener(this);
        binding.ivFengge.setOnClickListener(this);
        binding.ivRenlian.setOnClickListener(this);
        binding.ivShangse.setOnClickListener(this);
        binding.ivBianhuo.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB1);
    }

    @Override
    public void onClickCallback(View view) {
        // Routing by id: meihua, koutu, dongman, fengge and shangse go through startWithAd; xiufu,
        // katong, renlian and bianhuo call start directly. zhengjianzhao skips the picker and
        // opens SizeActivity.
        switch (view.getId()) {
            case R.id.iv_meihua:
                startWithAd(VtbConstants.TYPE.MEIHUA.name());
                break;
            case R.id.iv_xiufu:
                start(VtbConstants.TYPE.XIUFU.name());
                break;
            case R.id.iv_koutu:
                startWithAd(VtbConstants.TYPE.KOUTU.name());
                break;
            case R.id.iv_zhengjianzhao:
                skipAct(SizeActivity.class);
                break;
            case R.id.iv_dongman:
                startWithAd(VtbConstants.TYPE.DONGMAN.name());
                break;
            case R.id.iv_katong:
                start(VtbConstants.TYPE.KATONG.name());
                break;
            case R.id.iv_fengge:
                startWithAd(VtbConstants.TYPE.FENGGE.name());
                break;
            case R.id.iv_renlian:
                start(VtbConstants.TYPE.RENLIAN.name());
                break;
            case R.id.iv_shangse:
                startWithAd(VtbConstants.TYPE.SHANGSE.name());
                break;
            case R.id.iv_bianhuo:
                start(VtbConstants.TYPE.BIANHUO.name());
                break;
        }
    }

    private void startWithAd(final String name) {
        type = name;
        // The callback passes the captured name, not the field, so if another tool is clicked
        // before the event finishes, start resets type back to this tool.
        VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                start(name);
            }
        });

    }

    private void start(String name) {
        type = name;
        // If any permission is denied, nothing opens, but type stays set to this tool.
        PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean allGranted) {
                if (allGranted) {
                    ImagePicker.getImagesPath(mContext, 1, true);
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /**
     * type is not cleared after routing, so a later picker result reuses the last tool clicked.
     */
    public void startToolActivity(String path) {
        // type is null until a tool button has gone through start or startWithAd, so a path with
        // no chosen tool only shows a short toast.
        if (StringUtils.isEmpty(type)) {
            ToastUtils.showShort("请重新选择图片");
            return;
        }
        if (type.equals(VtbConstants.TYPE.ZHENGJIANZHAO.name())) {
            skipAct(SizeActivity.class);
        } else if (type.equals(VtbConstants.TYPE.XIUFU.name())) {
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            skipAct(RepairActivity.class, bundle);
        } else if (type.equals(VtbConstants.TYPE.KATONG.name())
                || type.equals(VtbConstants.TYPE.FENGGE.name())) {
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            bundle.putString("type", type);
            skipAct(CartoonActivity.class, bundle);
        } else if (type.equals(VtbConstants.TYPE.BIANHUO.name())) {
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            skipAct(BianHuoActivity.class, bundle);
        } else {
            // Any other type, which among the clickable tools means MEIHUA, KOUTU, DONGMAN,
            // RENLIAN and SHANGSE, opens JumpActivity with path and type. Example: clicking
            // renlian calls start("RENLIAN"), the picked path arrives here, and JumpActivity gets
            // type "RENLIAN".
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            bundle.putString("type", type);
            skipAct(JumpActivity.class, bundle);
        }


    }
}
