/*
 * Shows a tabbed page of four lists: two RecorderListFragment pages, selected by the type strings
 * "type_audio" and "type_establish", then an AudioTwoListFragment and a VideoTwoListFragment.
 * initView calls initTabs. That method builds the ViewPager2 adapter and the tab listener once,
 * then refills the pages and rebinds the TabLayout through a fresh TabLayoutMediator on every
 * call. Tab labels are custom TextViews whose colour the tab listener switches between the main
 * tone and white.
 */
package com.dallario.audioedit.ui.mime.main.fra;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cjmusiccj.dnjcj.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.v0321.edit0321.ui.mime.audioList.RecorderListFragment;
import com.dallario.audioedit.databinding.FraMainThreeBinding;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {

    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;

    /**
     * Can run more than once. The guard keeps one adapter and one tab listener, while the pages,
     * titles and mediator are rebuilt each time.
     */
    private void initTabs(){
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // ViewPager2 keeps this many pages on either side, so with four pages every page stays
            // alive once it has been created.
            binding.viewpager.setOffscreenPageLimit(4);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast holds because onConfigureTab below gives every tab a TextView as
                    // its custom view.
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextColor(getResources().getColor(R.color.colorMainTone, null));
                    textView.setGravity(Gravity.CENTER);

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextColor(getResources().getColor(R.color.colorWhiteFFF, null));
                    textView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewpager.setAdapter(v2Adapter);
        }
        // Clears the old pages so a repeated call does not leave eight pages behind four titles.
        v2Adapter.clearAllFragment();
        // The titles are read by position in onConfigureTab, so their order must match the
        // addFragment calls below. For example, position 2 is both vba_title_02 and
        // AudioTwoListFragment.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.vba_title_24));
        titles.add(getString(R.string.vba_title_04));
        titles.add(getString(R.string.vba_title_02));
        titles.add(getString(R.string.vba_title_03));

        v2Adapter.addFragment(RecorderListFragment.newInstance("type_audio"));
        v2Adapter.addFragment(RecorderListFragment.newInstance("type_establish"));
        v2Adapter.addFragment(AudioTwoListFragment.newInstance());
        v2Adapter.addFragment(VideoTwoListFragment.newInstance());
        // Detaches the previous mediator before a new one is attached to the same TabLayout and
        // ViewPager2.
        if (mMediator!=null){
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                final String title = titles.get(position);
                TextView textView = new TextView(mContext);
                textView.setText(title);
                // New tabs start white. Only the selection listener turns a tab to the main tone.
                textView.setTextColor(getResources().getColor(R.color.colorWhiteFFF, null));
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }
        });
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    public static ThreeMainFragment newInstance() {
        ThreeMainFragment fragment = new ThreeMainFragment();
        return fragment;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initTabs();
    }

    public void onCheck() {

    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

}
