/*
 * Builds the two fixed tool menus as lists of FunctionEntity: eight conversion tools and six
 * editing tools. Each entry pairs a key string, a label read from the given Context and an icon
 * resource. Every call builds a new list, so the caller owns the result. The order of the add
 * calls is the order of the list, and all fourteen keys are distinct across both menus.
 */
package com.dallario.audioedit.ui.mime.main.fra;

import android.content.Context;

import com.cjmusiccj.dnjcj.R;
import com.dallario.audioedit.entitys.FunctionEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BasePresenterImpl;
import com.viterbi.common.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class FunctionPresenter extends BasePresenterImpl<BaseView> implements BasePresenter {

    public FunctionPresenter(BaseView view) {
        super(view);
    }

    /**
     * The context is used only to resolve the label strings, so it must be able to load app
     * resources.
     */
    public List<FunctionEntity> getConvertFunctions(Context context){
        List<FunctionEntity> list = new ArrayList<>();
        list.add(new FunctionEntity("type_transformation",context.getString(R.string.vba_text_format_conversion),R.mipmap.aa_gd_zh));
        list.add(new FunctionEntity("type_human_voice",context.getString(R.string.vba_title_26),R.mipmap.aa_gd_rs));
        list.add(new FunctionEntity("type_blend",context.getString(R.string.vba_title_19),R.mipmap.aa_gd_hy));
        list.add(new FunctionEntity("type_speed",context.getString(R.string.vba_title_13),R.mipmap.aa_gd_bd));
        list.add(new FunctionEntity("type_inverted",context.getString(R.string.vba_text_invert),R.mipmap.aa_gd_df));
        list.add(new FunctionEntity("type_fadein",context.getString(R.string.vba_title_11),R.mipmap.aa_gd_dr));
        list.add(new FunctionEntity("type_cover",context.getString(R.string.vba_title_16),R.mipmap.aa_gd_cyl));
        list.add(new FunctionEntity("type_video_audio_synthesis",context.getString(R.string.title_video_add_audio),R.mipmap.aa_gd_hc));

        return list;
    }

    /**
     * Six entries, resolved in the same way as getConvertFunctions.
     */
    public List<FunctionEntity> getEditFunctions(Context context){
        List<FunctionEntity> list = new ArrayList<>();
        list.add(new FunctionEntity("type_volume",context.getString(R.string.vba_title_14),R.mipmap.aa_gd_yl));
        list.add(new FunctionEntity("type_establish",context.getString(R.string.vba_title_04),R.mipmap.aa_gd_ly));
        list.add(new FunctionEntity("type_blank",context.getString(R.string.vba_title_10),R.mipmap.aa_gd_kb));
        list.add(new FunctionEntity("type_split",context.getString(R.string.vba_title_90),R.mipmap.aa_gd_fg));
        list.add(new FunctionEntity("type_compress",context.getString(R.string.vba_title_89),R.mipmap.aa_gd_ys));
        list.add(new FunctionEntity("type_audio_splicing",context.getString(R.string.vba_hint_168),R.mipmap.aa_gd_cr));
        return list;
    }

    /**
     * Only delegates to the base class; this presenter holds no state of its own to release.
     */
    @Override
    public void detachView() {
        super.detachView();
    }
}
