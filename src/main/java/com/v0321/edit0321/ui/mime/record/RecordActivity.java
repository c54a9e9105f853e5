/*
 * Hosts a two-page record screen, with an audio page and a video page in a ViewPager2 under a
 * TabLayout. onCreate sets the layout and light status bar icons, and initView styles the toolbar
 * before calling initTabs. initTabs creates the pager adapter and tab-colour listener only once,
 * then on every call refills the adapter with fresh fragments and rebinds a new TabLayoutMediator.
 * The listener's colour changes depend on each tab's custom view being the TextView set up in the
 * mediator's configuration.
 */
package com.v0321.edit0321.ui.mime.record;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityRecordBinding;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 录音机主界面
 */
public class RecordActivity extends WrapperBaseActivity<VbaActivityRecordBinding, BasePresenter> {

    /**
     * Held so that a later initTabs call can detach the previous binding before attaching a new
     * one.
     */
    private TabLayoutMediator mMediator;
    private ViewPager2Adapter v2Adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_record);
        // statusBarDarkFont(false) gives light status bar icons against the screen's background.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vba_title_29));
        // A null background removes the toolbar's default background so the title and back icon
        // sit on the activity's own background.
        setToolBarBg(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.vba_ic_back_two);
        initTabs();
    }

    @Override
    public void bindEvent() {

    }


    private void initTabs() {
        // The adapter, offscreen limit, tab listener and pager binding are set up only on the
        // first call, so repeated calls don't stack duplicate listeners.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // A limit of 4 exceeds the two pages added below, so both pages stay alive while
            // switching tabs.
            binding.viewPager.setOffscreenPageLimit(4);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast works because onConfigureTab gives every tab a TextView as its
                    // custom view; a tab without one would fail here.
                    TextView tabTextView = (TextView) tab.getCustomView();

                    tabTextView.setTextColor(getResources().getColor(R.color.colorGreen20C, null));

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tabTextView = (TextView) tab.getCustomView();
                    tabTextView.setTextColor(getResources().getColor(R.color.colorWhiteFFF, null));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            binding.viewPager.setAdapter(v2Adapter);
        }
        // Clearing first means each call leaves exactly the two fragments added below instead of
        // appending more.
        v2Adapter.clearAllFragment();
        // Titles are indexed by pager position, so their order must match the order the fragments
        // are added: position 0 is audio, position 1 is video.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.vba_title_02));
        titles.add(getString(R.string.vba_title_03));


        AudioFragment audioFragment = AudioFragment.newInstance();
        VideoFragment videoFragment = VideoFragment.newInstance();


        v2Adapter.addFragment(audioFragment);
        v2Adapter.addFragment(videoFragment);


        // Detaching the old mediator stops it from listening to the same TabLayout and pager once
        // the new one is attached.
        if (mMediator != null) {
            mMediator.detach();
        }

        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String title = titles.get(position);
                TextView textView = new TextView(mContext);
                textView.setText(title);

                // Every tab starts white; the selection listener then switches the chosen tab to
                // green.
                textView.setTextColor(getResources().getColor(R.color.colorWhiteFFF, null));
                textView.setGravity(Gravity.CENTER);

                tab.setCustomView(textView);
            }
        });
        mMediator.attach();


        // Tells the pager that its fragment list was replaced after the mediator was attached.
        v2Adapter.notifyDataSetChanged();
    }

}
