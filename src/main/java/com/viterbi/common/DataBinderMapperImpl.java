/*
 * Maps layout ids and view tags to generated bindings for this library, whose only layout is
 * view_toolbar. Requests for any other layout return null, meaning this mapper has no binding for
 * them.
 */
package com.viterbi.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.databinding.ViewToolbarBindingImpl;

/** The library's mapper: its one binding layout, view_toolbar. */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String TAG_VIEW_TOOLBAR = "layout/view_toolbar_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.view_toolbar) {
            return null;
        }
        final Object tag = view.getTag();
        // An untagged root can't be matched to the layout, so this fails with an exception instead
        // of returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (TAG_VIEW_TOOLBAR.equals(tag)) {
            return new ViewToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // view_toolbar has one root, not a <merge>: nothing is bound from several roots
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The reverse lookup of the same tag, where 0 stands for no layout.
        return TAG_VIEW_TOOLBAR.equals(tag) ? R.layout.view_toolbar : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, the data binding catch-all "_all". Every other id is unknown here
        // and gets null.
        return localId == 0 ? "_all" : null;
    }
}
