/*
 * Re-encodes one audio file, given by the "path" and "duration" intent extras, and writes edited
 * tags and a cover image back to the MediaStore. initView finds the file's MediaStore _ID by
 * matching its path, then sets up a one-tab pager holding a BasicFragment, a sample-rate grid and
 * a player. A save click asks for confirmation; startConversion then builds an ffmpeg command from
 * the fragment's format and bit rate plus the chosen sample rate, and runs it on an io thread. On
 * success, updateMediaStore rewrites the audio row before the result screen opens, matching the
 * row by the audioId that initView found.
 */
package com.v0321.edit0321.ui.mime.cover;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.v0321.edit0321.R;
import com.v0321.edit0321.audio.player.AudioPlayerController;
import com.v0321.edit0321.databinding.VbaActivityCoverBinding;
import com.v0321.edit0321.ui.adapter.AudioRateAdapter;
import com.v0321.edit0321.ui.mime.banzou.AudioShowActivity;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.viterbi.common.entity.OptionEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.v0321.edit0321.widget.view.GridSpacesItemDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CoverActivity extends WrapperBaseActivity<VbaActivityCoverBinding, BasePresenter> {

    private FFmpegHandler ffmpegHandler = null;
    /**
     * Source of the output format, bit rate, cover image path, old album id and tag text used when
     * saving.
     */
    private BasicFragment fraOne;
    private QualityFragment fraTwo;

    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;
    /**
     * Plays the source file in layoutPlayer and is released in onDestroy.
     */
    private AudioPlayerController playerPresenter;
    private String audioPath;
    private String audioId;
    /**
     * Sample rate picked in the grid; initRate sets it to the first entry, so it is set before any
     * save click.
     */
    private OptionEntity rateEn;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        initToolBar(getString(R.string.vba_title_16));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vba_ic_back_two);
        audioPath = getIntent().getStringExtra("path");
        String duration = getIntent().getStringExtra("duration");
        binding.tvName02.setText(new File(audioPath).getName());

        ContentResolver contentResolver = mContext.getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;//获取外部存储上的多媒体文件,返回的是Uri地址

        // Scans every external audio row until its DATA column equals audioPath exactly; if no row
        // matches, audioId stays null.
        Cursor cursor = contentResolver.query(uri, null, null, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            if (path.equals(audioPath)) {
                audioId = String.valueOf(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID)));
                break;
            }
        }
        cursor.close();

        binding.tvName.setText(new File(audioPath).getName());

        initTabs();

        playerPresenter = new AudioPlayerController(this, binding.layoutPlayer);
        // The duration extra is handed to the player as the raw string from the intent.
        playerPresenter.loadAudio(audioPath, duration);

        initRate();
    }

    /**
     * Builds a fixed list of five sample rates. A click stores the item in rateEn and moves the
     * adapter's highlighted position, so the highlight and the value used by startConversion stay
     * in step.
     */
    private void initRate() {
        List<OptionEntity> rateList = new ArrayList<>();

        rateList.add(new OptionEntity("8000", "8000Hz"));
        rateList.add(new OptionEntity("16000", "16000Hz"));
        rateList.add(new OptionEntity("22050", "22050Hz"));
        rateList.add(new OptionEntity("24000", "24000Hz"));
        rateList.add(new OptionEntity("44100", "44100Hz"));

        AudioRateAdapter adapter = new AudioRateAdapter(this, rateList, R.layout.vba_item_audio_rate);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<OptionEntity>() {
            @Override
            public void onItemClick(View view, int position, OptionEntity item) {
                rateEn = item;
                adapter.setPosition(position);
            }
        });
        // Two columns with 12dp spacing, so the five rates take three rows with 44100 alone on the
        // last.
        binding.rvRate.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvRate.addItemDecoration(new GridSpacesItemDecoration(2, SizeUtils.dp2px(12), false));
        binding.rvRate.setAdapter(adapter);

        // Defaults to 8000 Hz, so a save without touching the grid resamples to 8000.
        rateEn = rateList.get(0);
        adapter.setPosition(0);
    }

    /**
     * tab栏,viewpager初始化
     */
    private void initTabs() {
        // The listener and adapter are attached only on the first call, so repeated calls do not
        // stack duplicate tab listeners.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            binding.viewpager.setOffscreenPageLimit(3);

            //给上面的tabLayout设置选中 未选中 的监听
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    TextView tabTextView = (TextView) tab.getCustomView();
                    tabTextView.setTextColor(getResources().getColor(R.color.base_text_color, null));
                    tabTextView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tabTextView = (TextView) tab.getCustomView();
                    tabTextView.setTextColor(getResources().getColor(R.color.colorGreyA0A, null));
                    tabTextView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewpager.setAdapter(v2Adapter);
        }
        // Fragments are dropped and rebuilt on each call, so fraOne always refers to the fragment
        // currently in the pager.
        v2Adapter.clearAllFragment();

        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.vba_title_17));
        fraOne = BasicFragment.newInstance();
        fraTwo = QualityFragment.newInstance();
        v2Adapter.addFragment(fraOne);
        // The old mediator is detached before a new one is attached to the same TabLayout and
        // ViewPager2, so only one keeps the tabs in sync.
        if (mMediator != null) {
            mMediator.detach();
        }
        // tabLayout 与 viewpager 关联时, 对tabLayout的tab 进行添加, 及设置tab的文字.
        TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy = new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Position indexes tabTitles, which holds one title to match the one fragment
                // added to the adapter.
                String tabString = tabTitles.get(position);
                TextView tabTextView = new TextView(mContext);
                tabTextView.setText(tabString);
                tabTextView.setTextColor(getResources().getColor(R.color.colorGrey999, null));
                tabTextView.setGravity(Gravity.CENTER);
                tab.setCustomView(tabTextView);
            }
        };
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, tabConfigurationStrategy); //tabLayout 与 viewpager 关联.
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }


    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Both save views lead to the same confirmation, and conversion starts only on confirm.
        if (id == R.id.tv_save || id == R.id.btn_save) {
            DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vba_hint_21), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    startConversion(audioPath);
                }

                @Override
                public void cancel() {

                }
            });

        }
    }

    /**
     * Called on the main thread with the converted file's path after ffmpeg succeeds. Without a
     * cover image only DATA is updated, which points the existing row at the new file; with one,
     * the old album art is replaced and the tag fields are written as well.
     */
    private void updateMediaStore(String path) {
        ContentValues contentValues = new ContentValues();
        String coverPath = fraOne.getImgPath();
        int oldId = fraOne.getAlbumId();

        if (!StringUtils.isEmpty(coverPath)) {
            ContentResolver resolver = getContentResolver();

            /*
            __专辑封面储存逻辑__
            1.删除旧封面
            2.插入新封面
            3.将新封面的album_id set到相应的media表中数据表的album_id字段
             */

            //删除 封面(根据旧id)
            Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
            try {
                Uri deleteUri = ContentUris.withAppendedId(albumArtUri, oldId);
                // A failed delete is only logged, and the insert below still runs.
                int deleted = resolver.delete(deleteUri, null, null);
                LogUtil.e("------------------", "deleted" + deleted);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //插入封面(字段二：_data = 新封面绝对路径)
            long newAlbumId = VTBTimeUtils.currentDateParserLong();
            ContentValues values = new ContentValues();
            values.put("album_id", newAlbumId);
            values.put(MediaStore.MediaColumns.DATA, coverPath);
            Uri newInsertUri = resolver.insert(albumArtUri, values);
            if (newInsertUri == null) {
                LogUtil.e("------------------", "存储封面失败");
            }
            //修改音频条目的信息(album_id = 新封面的album_id)
            contentValues.put(MediaStore.Audio.AudioColumns.TITLE, fraOne.getEtTitle());
            // When the singer text equals the vba_hint_20 string, ARTIST is left out, so the row
            // keeps its current artist; YEAR below follows the same rule.
            if (!getString(R.string.vba_hint_20).equals(fraOne.getEtSinger())) {
                contentValues.put(MediaStore.Audio.AudioColumns.ARTIST, fraOne.getEtSinger());
            }
            contentValues.put(MediaStore.Audio.AudioColumns.ALBUM, fraOne.getEtAlbum());
            if (!getString(R.string.vba_hint_20).equals(fraOne.getEtTime())) {
                contentValues.put(MediaStore.Audio.AudioColumns.YEAR, fraOne.getEtTime());
            }
            contentValues.put(MediaStore.Audio.AlbumColumns.ALBUM_ID, newAlbumId);
        }
        contentValues.put(MediaStore.Audio.Media.DATA, path);
        // The row is matched by the _ID found in initView, so the update reaches the source file's
        // entry, not a new one.
        int i = mContext.getContentResolver().update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues, MediaStore.Audio.Media._ID + "=?", new String[]{String.valueOf(audioId)});
        //刷新数据
        LogUtil.e("------------------", "刷新数据库返回" + i);
    }

    /**
     * The work is done off the main thread, and the loading dialog stays up until the subscriber
     * receives a path or "".
     */
    private void startConversion(String inputPath) {
        showLoadingDialog();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    try {
                        //处理完成之后的地址
                        String savePath = FileUtils.getSavePath(mContext);
                        // Format and bit rate come from the BasicFragment; the sample rate comes
                        // from this activity's grid.
                        String format = fraOne.getFormat();
                        String rate = rateEn.getValue();
                        String bit = fraOne.getBit();
                        String fileName = VTBStringUtils.getSaveFileName(getString(R.string.vba_title_16));
                        // For example, a save directory /s, a file name a, a time value 123 and
                        // format mp3 give /s/a123.mp3.
                        String outputPath =
                                savePath + File.separator +
                                        fileName +
                                        VTBTimeUtils.currentDateParserLong() +
                                        "." +
                                        format;

                        String cmd = "";
                        // Each template has two %s slots, for the input and then the output path,
                        // which getFFmpegCmd fills; rate and bit are spliced in directly, so a
                        // 44100 rate and a 128 bit rate give "-ar 44100 -b:a 128k".
                        if (format.equals("wav")) {
                            // 转成单声道wav格式
                            cmd = "ffmpeg -i %s -ac 1 -ar " + rate + " -b:a " + bit + "k -f wav %s";
                        } else if (format.equals("mp3")) {
                            // 转成mp3格式
                            cmd = "ffmpeg -i %s -f mp3 -acodec libmp3lame -ar " + rate + " -b:a " + bit + "k %s";
                        } else if (format.equals("aac")) {
                            // 转成aac格式
                            cmd = "ffmpeg -i %s -acodec aac -strict experimental -ar " + rate + " -b:a " + bit + "k -y %s";
                        } else if (format.equals("m4a")) {
                            // 输出m4a格式
                            cmd = "ffmpeg -i %s -vn -ar " + rate + " -b:a " + bit + "k %s";
                        } else if (format.equals("flac")) {
                            // 转成flac格式
                            cmd = "ffmpeg -i %s -acodec flac -compression_level 12 -ar " + rate + " -b:a " + bit + "k %s";
                        }

                        // An unknown format produces no command and reaches the subscriber as "",
                        // which shows the error toast.
                        if (StringUtils.isEmpty(cmd)) {
                            emitter.onNext("");
                            return;
                        }
                        String[] commands = VTBStringUtils.getFFmpegCmd(cmd, inputPath, outputPath);

                        // outputPath is emitted only when ffmpeg reports success (resultCode 0),
                        // otherwise "".
                        int[] code = {-1};
                        // executeSync blocks this io thread until ffmpeg finishes, so code[0]
                        // holds onEnd's result when the next line reads it. The one-element array
                        // lets the anonymous listener write a value back; it stays -1 if onEnd
                        // never runs.
                        ffmpegHandler.executeSync(commands, new OnHandleListener() {
                            @Override
                            public void onBegin() {
                            }

                            @Override
                            public void onProgress(int progress, int max) {
                                LogUtil.e("--------------------", progress + "onProgress" + max);
                            }

                            @Override
                            public void onMsg(@NonNull String msg) {

                            }

                            @Override
                            public void onEnd(int resultCode, @NonNull String resultMsg) {
                                code[0] = resultCode;
                            }
                        });

                        emitter.onNext(code[0] == 0 ? outputPath : "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception also ends as "", so the subscriber always gets one value
                        // and hides the dialog.
                        emitter.onNext("");
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(path)) {
                            LogUtil.e("------------------", path);
                            // The MediaStore row is updated before the record is inserted and the
                            // result screen opens, so the next screen sees the new path and tags.
                            updateMediaStore(path);

                            VTBStringUtils.insert(mContext, path, "type_cover");
                            ToastUtil.showShortToast(getString(R.string.vba_toast_warn_success_save) + getString(R.string.vba_hint_22) + path);
                            Bundle bundle = new Bundle();
                            bundle.putString("path", path);
                            skipAct(AudioShowActivity.class, bundle);
                            // Finishing after skipAct removes this editor from the back stack.
                            finish();
                        } else {
                            ToastUtil.showShortToast(String.format(getString(R.string.vba_toast_warn_error_05), getString(R.string.vba_title_16)));
                        }
                    }

                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_cover);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerPresenter != null) {
            playerPresenter.release();
        }
    }

    public String getId() {
        return audioId;
    }

    /**
     * Read by QualityFragment through a cast of its context.
     */
    public String getAudioPath() {
        return audioPath;
    }
}
