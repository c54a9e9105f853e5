/*
 * Shows the lyrics of one song loaded from the local database by the "songId" extra. The stored
 * content is a JSON array of objects whose "content" strings become lyric lines, with commas
 * turned into line breaks. The lines are shown in a self-scrolling TextView, or a hint if none
 * were found.
 */
package com.v0321.edit0321.ui.mime.song;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.v0321.edit0321.R;
import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.databinding.VbaActivitySongLrcBinding;
import com.v0321.edit0321.entitys.SongEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SongLrcActivity extends WrapperBaseActivity<VbaActivitySongLrcBinding, BasePresenter> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_song_lrc);
        // Light status bar icons, matching the white tint given to the back icon in initView.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);

    }

    @Override
    public void initView() {
        binding.ivBack.setColorFilter(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        // Lets the TextView scroll its own text without an enclosing ScrollView.
        binding.tvLrc.setMovementMethod(ScrollingMovementMethod.getInstance());
        // -1 marks a missing extra; then no query runs and the title and lyrics keep their layout
        // defaults.
        int songId = getIntent().getIntExtra("songId", -1);
        if (songId != -1) {
            SongEntity songEntity = DatabaseManager.getInstance(getApplicationContext()).getSongDao().query(songId);
            initData(songEntity);
        }
    }

    private void initData(SongEntity songEntity) {
        binding.tvTitle.setText(songEntity.getTitle());


        List<String> lines = new ArrayList<>();
        String sourceContent = songEntity.getContent();
        if (!TextUtils.isEmpty(sourceContent)) {
            try {
                JSONObject jsonObject = new JSONObject();
                // Example: [{"content":"a,b"},{"content":"c"}] gives lines "a\nb" and "c", shown
                // as a, b and c on three lines with a trailing newline.
                JSONArray jsonArray = new JSONArray(sourceContent);
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    // getString throws if the key is absent, and the catch below ends the loop, so
                    // lines parsed before the failing entry are kept.
                    String content = jsonObject.getString("content");
                    if (!TextUtils.isEmpty(content)) {
                        // The pattern "," has no regex meaning, so every comma becomes a newline.
                        content = content.replaceAll(",", "\n");
                        lines.add(content);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Empty when content is empty, the first entry fails to parse, or every entry's content is
        // empty.
        if (lines.size() > 0) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            for (String line : lines){
                spannableStringBuilder.append(line).append("\n");
            }
            binding.tvLrc.setText(spannableStringBuilder.toString());
        } else {
            binding.tvLrc.setText(getString(R.string.vba_hint_34));
        }


    }

    @Override
    public void onClickCallback(View view) {
        // Back is the only handled click; it closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

}
