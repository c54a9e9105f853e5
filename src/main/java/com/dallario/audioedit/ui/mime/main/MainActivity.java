/*
 * Main screen with a ViewPager2 of two pages and two radio buttons kept in step. Four fragments
 * are created, but only the one and my fragments go into the pager, at indexes 0 and 1. The
 * radiobuttons list uses the same indexes. A swipe checks the matching button with its listener
 * detached, and a newly checked button moves the pager to its page.
 */
package com.dallario.audioedit.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.cjmusiccj.dnjcj.R;
import com.dallario.audioedit.databinding.ActivityMainBinding;
import com.dallario.audioedit.ui.mime.main.fra.MyMainFragment;
import com.dallario.audioedit.ui.mime.main.fra.OneMainFragment;
import com.dallario.audioedit.ui.mime.main.fra.ThreeMainFragment;
import com.dallario.audioedit.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter>
        implements BaseView{

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();
        // mFragmentList order sets the page order, so oneFra is page 0 and myFra is page 1.
        mFragmentList.add(oneFra); //将fragment添加到数组中
        mFragmentList.add(myFra); //将fragment添加到数组中

        // radiobuttons must follow the same order as mFragmentList, because onPageSelected looks
        // up radiobuttons.get(position). A page with no matching button would throw
        // IndexOutOfBoundsException.
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbMy);
        MainPager2Adapter adapter = new MainPager2Adapter(mContext, mFragmentList);
        // With only two pages, a limit of 2 keeps both fragments alive rather than rebuilding them
        // on each swipe.
        binding.mainPage.setOffscreenPageLimit(2);
        binding.mainPage.setAdapter(adapter);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {

                RadioButton radioButton = radiobuttons.get(position);
                // The listener is detached during setChecked so that a swipe does not fire
                // onCheckedChanged, which would call setCurrentItem again.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);

            }
        });


        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        // CoreManager is told about the main screen only after the pager and buttons are wired.
        CoreManager.getInstance().onMainCreated(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_main);




    }

    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking one button in the group unchecks the other, and both changes fire this
            // listener. Ignoring the uncheck means only the newly checked button moves the pager.
            if (!isChecked) return;

            switch (buttonView.getId()) {
                case R.id.rb_one:
                    binding.mainPage.setCurrentItem(0);
                    break;
                case R.id.rb_my:
                    binding.mainPage.setCurrentItem(1);
                    break;
            }
        }
    };

    @Override
    public void bindEvent() {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void networkstateChange(boolean isConnect) {

    }
}
