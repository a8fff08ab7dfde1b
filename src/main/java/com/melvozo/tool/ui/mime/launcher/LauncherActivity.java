/*
 * Splash screen that waits about two seconds, then decides whether the privacy-consent dialog must
 * be shown before handing over to the presenter. The countdown completes on the main thread and
 * calls permissionsCheck. If consent is already stored in shared preferences, it goes straight to
 * presenter.initWithPermissions; otherwise the dialog's yes button initialises the third-party
 * SDK, calls the presenter and stores consent. The presenter answers through toMain, which runs
 * the splash event and then opens MainActivity and finishes this screen.
 */
package com.melvozo.tool.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melvozo.tool.R;
import com.melvozo.tool.common.App;
import com.melvozo.tool.databinding.ActivityLauncherBinding;
import com.melvozo.tool.ui.mime.main.MainActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherContract.Presenter>
        implements LauncherContract.View {
    /**
     * Handle of the countdown subscription, set in onSubscribe and disposed in onDestroy so the
     * timer cannot reach permissionsCheck after the screen is gone.
     */
    private Disposable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenter(this));
        // interval emits 0, 1 and 2 at 0 s, 1 s and 2 s, and map turns them into 2, 1 and 0.
        // take(3) completes after the third, so onComplete fires about two seconds after creation.
        // observeOn keeps onComplete on the main thread, which showing the dialog needs.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTimer) throws Exception {
                        return 2 - increaseTimer.intValue();
                    }
                })
                .take(3)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdown = d;
                    }

                    @Override
                    public void onNext(Integer value) {


                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        permissionsCheck();
                    }
                });
    }


    private void start() {
        // finish removes the splash from the back stack, so pressing back in MainActivity does not
        // return here.
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    private void permissionsCheck() {
        // The stored consent flag decides the path: false shows the dialog, and true skips it on
        // later launches.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            showPermissionsDialog();
        } else {
            presenter.initWithPermissions();

        }
    }

    private void showPermissionsDialog() {
        PermissionsDialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                App.getInstance().initThirdSdk();
                presenter.initWithPermissions();
                // Consent is stored only after the SDK and presenter calls, so if either throws,
                // the dialog appears again on the next launch.
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                // Declining exits the whole app and stores no consent, so the dialog returns on
                // the next launch.
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                // The type extra carries the enum constant's name, privacy here and agreement in
                // onXieyi; the two name extras are the same in both.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "示例公司");
                intent.putExtra("replayAppName", "wink照片修复");
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "示例公司");
                intent.putExtra("replayAppName", "wink照片修复");
                startActivity(intent);
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        countdown.dispose();
        super.onDestroy();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void networkstateChange(boolean state) {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void toMain() {
        // The splash event is drawn into binding.container, and only its eventFinish callback
        // moves on, so MainActivity opens when the event ends.
        VTBEventMgr.getInstance().statEventSplash(this, binding.container, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                start();

            }
        });

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
