/*
 * Builds the "mine" tab. It shows the cache size, ties a switch to the AdManager switch state, and
 * sends taps on its rows to cache clearing, feedback, about, and the agreement and privacy pages.
 * initView fills the cache label and the switch, and bindEvent routes every click from the binding
 * to onClickCallback. onResume reports the page to AdManager under the MINE position. The cache
 * label is the one piece of view state that both initView and the clear-cache confirm callback
 * write.
 */
package com.dallario.audioedit.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.cjmusiccj.dnjcj.R;
import com.v0321.edit0321.utils.CacheUtils;
import com.dallario.audioedit.common.App;
import com.dallario.audioedit.databinding.FraMainMyBinding;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {
    public static MyMainFragment newInstance() {
        MyMainFragment fragment = new MyMainFragment();
        return fragment;
    }

    @Override
    public void bindEvent() {
        // The binding hands this listener to its clickable rows, and onClickCallback tells them
        // apart by view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Measuring the cache can throw. The failure is only logged, so the label keeps its layout
        // value and the switch setup below still runs.
        try {
            binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean switchOn = AdManager.getInstance().isSwitchOn(getActivity());
        // The stored state is applied before the listener is attached, so this first setChecked
        // does not write back to AdManager.
        binding.stGxh.setChecked(switchOn);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle is written straight through to AdManager, with no confirmation
                // step.
                AdManager.getInstance().setSwitchOn(getActivity(),isChecked);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ll_mine_clear:
                // Nothing is cleared until the user confirms, and cancel does nothing.
                DialogUtil.showConfirm(mContext, "清理缓存", "是否清除缓存", new ConfirmDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        CacheUtils.clearAllCache(mContext);
                        ToastUtil.show("已清除缓存");
                        // The label is set to a fixed zero value instead of measuring the cache
                        // again after clearing.
                        binding.tvCache.setText("0KB");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;

            case R.id.ll_mine_tiaokuan:
                // The agreement page gets its page type as the enum's name string, plus the
                // company and app names to fill into the text.
                Intent agreement = new Intent(getContext(),UserPrivacyOrAgreementActivity.class);
                agreement.putExtra("type",UserPrivacyOrAgreementActivity.PageType.agreement.name());
                agreement.putExtra("replayCompanyName","示例网络工作室");
                agreement.putExtra("replayAppName","音乐时刻");
                startActivity(agreement);
                break;
            case R.id.ll_mine_yinsi:
                Intent privacy = new Intent(getContext(),UserPrivacyOrAgreementActivity.class);
                privacy.putExtra("type",UserPrivacyOrAgreementActivity.PageType.privacy.name());
                privacy.putExtra("replayCompanyName","示例网络工作室");
                privacy.putExtra("replayAppName","音乐时刻");
                // Only the privacy page also receives the channel type and app privacy values held
                // on App.
                privacy.putExtra("channelType", App.channelType);
                privacy.putExtra("app_privacy",App.appPrivacy);
                startActivity(privacy);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells AdManager the MINE page is visible each time the fragment resumes.
        AdManager.getInstance().onPageResume(getActivity(), AdPosition.MINE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }
}
