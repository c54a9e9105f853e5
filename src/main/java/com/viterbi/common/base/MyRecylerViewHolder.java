/*
 * Row holder that caches child views by id in a SparseArray, so findViewById runs once per id per
 * holder. The typed helpers set text, colour, images or a Glide-loaded url on these cached views.
 */
package com.viterbi.common.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Row holder of BaseRecylerAdapter; finds each child view once and keeps it.
 */
public class MyRecylerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public MyRecylerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int id) {
        View view = views.get(id);
        // A missing id stores null, which reads as absent, so that lookup is repeated on every
        // call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public TextView getTextView(@IdRes int id) {
        return getView(id);
    }

    public ImageView getImageView(@IdRes int id) {
        return getView(id);
    }

    public void setText(@IdRes int id, CharSequence text) {
        getTextView(id).setText(text);
    }

    public void setTextColor(@IdRes int id, @ColorInt int color) {
        getTextView(id).setTextColor(color);
    }

    public void setImageResource(@IdRes int id, @DrawableRes int resId) {
        getImageView(id).setImageResource(resId);
    }

    /**
     * Loads the image at url with the given options; the url is kept as the view's tag.
     */
    public void setImageByUrlHasTag(Context context, @IdRes int id, String url, RequestOptions options) {
        ImageView imageView = getImageView(id);
        // The url is stored as a tag keyed by the view id, which leaves the view's plain tag free.
        imageView.setTag(id, url);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
