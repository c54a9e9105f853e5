/*
 * Shared base of the app's screens. It holds the screen's binding and presenter, routes clicks to
 * onClickCallback, starts other activities, and shows a spinner dialog for loading that is built
 * lazily and can't be cancelled. binding stays null until setDataBindingLayout runs, so that call
 * must come after super.onCreate. The dialog is dismissed again in onDestroy.
 */
package com.viterbi.common.base;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's screens. A subclass calls setDataBindingLayout in onCreate, which binds the layout
 * and then runs initView and bindEvent in that order; clicks wired to this activity reach
 * onClickCallback.
 */
public abstract class BaseActivity<B extends ViewDataBinding, P extends IBasePresenter> extends AppCompatActivity
        implements View.OnClickListener, BaseView {
    protected B binding;
    protected P presenter;
    protected AppCompatActivity mContext;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field so subclasses and their lambdas have the activity as a typed context.
        mContext = this;
    }

    protected void setDataBindingLayout(@LayoutRes int layoutId) {
        binding = DataBindingUtil.setContentView(this, layoutId);
        // initView and bindEvent run only after the content view and binding exist, so both may
        // use binding.
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    protected void skipAct(Class<?> target) {
        skipAct(target, null);
    }

    protected void skipAct(Class<?> target, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    public void showLoadingDialog() {
        // A finishing activity's window is going away, so no dialog is shown on it.
        if (isFinishing()) {
            return;
        }
        // The dialog is built once and reused, so repeated calls neither stack dialogs nor show
        // one twice.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
            if (loadingDialog.getWindow() != null) {
                // The transparent window background leaves only the spinner visible.
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Connectivity changes are ignored unless a subclass overrides this.
     */
    @Override
    public void networkstateChange(boolean isConnect) {
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a dialog that is still showing from outliving
        // the activity's window.
        hideLoadingDialog();
        super.onDestroy();
    }
}
