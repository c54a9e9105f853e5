/*
 * Wires the shared toolbar of a BaseActivity screen. Each method looks up its view by id in the
 * current content view, so it must be called after setDataBindingLayout. It silently skips any
 * view the layout lacks.
 */
package com.viterbi.common.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.viterbi.common.R;

/**
 * A screen with the library toolbar (layout view_toolbar, included by the app layouts): the back image
 * (id iv_title_left) closes the screen, the title (tv_title) shows the text given to initToolBar, and the
 * right text (tv_title_right) and right image (iv_title_right) report clicks to onClickCallback.
 */
public abstract class WrapperBaseActivity<B extends ViewDataBinding, P extends IBasePresenter> extends BaseActivity<B, P> {

    protected void initToolBar(String title) {
        ImageView left = getImageViewLeft();
        if (left != null) {
            // The back image only finishes the screen and never reaches onClickCallback.
            left.setOnClickListener(v -> finish());
        }
        TextView titleView = getTopicTitle();
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    protected void setToolBarBg(Drawable background) {
        // The whole toolbar root, id toolbar, takes the background.
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setBackground(background);
        }
    }

    protected ImageView getImageViewLeft() {
        return findViewById(R.id.iv_title_left);
    }

    protected TextView getTopicTitle() {
        return findViewById(R.id.tv_title);
    }

    protected void setRightTitleOnClickListener() {
        View right = findViewById(R.id.tv_title_right);
        if (right != null) {
            // this is the activity's OnClickListener, so the click goes through onClick to
            // onClickCallback. There, v.getId() tells the right text apart from the right image.
            right.setOnClickListener(this);
        }
    }

    protected void setRightImageOnClickListener() {
        View right = findViewById(R.id.iv_title_right);
        if (right != null) {
            right.setOnClickListener(this);
        }
    }
}
