/*
 * Runs the launch screen: it sets the layout, creates the presenter and then checks whether
 * privacy consent was stored earlier. Without stored consent it shows a consent dialog, and
 * agreeing there calls presenter.checkLaunchConditions. With stored consent it calls
 * checkLaunchConditions at once. The toMain callback initializes CoreManager, then start shows the
 * splash in binding.container and replaces this activity with MainActivity. While CoreManager
 * reports touches as blocked, the masker view swallows every touch.
 */
package com.dallario.audioedit.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.cjmusiccj.dnjcj.R;
import com.dallario.audioedit.common.App;
import com.dallario.audioedit.databinding.ActivityLauncherBinding;
import com.dallario.audioedit.ui.mime.main.MainActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.util.PrivacyUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding,LauncherPresenter>
        implements LauncherView{

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first and the presenter second, because permissionsCheck may call
        // presenter.checkLaunchConditions right away and needs the presenter to exist.
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();

    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so views under the masker get no touch while
                // CoreManager blocks input.
                if (CoreManager.getInstance().isTouchBlocked())
                    return true;
                else
                    return false;
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void toMain() {
        // start is only reached from the init callback, so showSplash never runs before
        // CoreManager has finished initializing.
        CoreManager.getInstance().init(this, App.channelType, new CoreManager.InitCallback() {
            @Override
            public void onInitComplete() {
                start();
            }
        });
    }

    private void permissionsCheck() {
        // Consent is kept by PrivacyUtils, so the dialog only appears until the user has agreed
        // once.
        if (!PrivacyUtils.isAgreed(this)){
            showPermissionsDialog();
        }else{
            presenter.checkLaunchConditions();
        }
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.OnPermissionsListener() {
            @Override
            public void onDisagree() {
                VTBApplication.getInstance().onPrivacyRefused();
            }
            @Override
            public void onPrivacyClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // Only the privacy page receives the channelType and app_privacy extras; the
                // agreement page below gets just the type and the two reply names.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName","音乐时刻");
                intent.putExtra("channelType",App.channelType);
                intent.putExtra("app_privacy",App.appPrivacy);
                startActivity(intent);
            }

            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName","音乐时刻");
                startActivity(intent);
            }
            @Override
            public void onAgree() {
                //授权
                VTBApplication.getInstance().onPrivacyAgreed();
                // The presenter check runs before the agreed flag is saved. The saved flag is what
                // lets the next launch skip this dialog.
                presenter.checkLaunchConditions();
                PrivacyUtils.setAgreed(LauncherActivity.this,true);
            }
        });

        // The dialog is not shown on a finishing activity, because its window may already be gone.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }

    private void start() {
        CoreManager.getInstance().showSplash(this, binding.container, new CoreManager.SplashCallback() {
            @Override
            public void onSplashFinished() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing removes the launcher from the back stack, so Back from MainActivity
                // does not return to the splash.
                finish();
            }
        });
    }

}
