/*
 * Shows and lets the user change the tags, cover and encoding settings of one audio item on a
 * screen hosted by CoverActivity. initView finds the item in MediaStore by the activity's id and
 * fills the title, artist, album, year, type and cover views. initFormat then reads the sample
 * rate, bitrate and extension from the activity's audio path and builds the choice lists. The
 * three OptionItem fields hold the current rate, bitrate and format: they start from the file and
 * are replaced by popup picks in onClickCallback. The host reads the results back through the
 * getters.
 */
package com.v0321.edit0321.ui.mime.cover;

import android.Manifest;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.v0321.edit0321.encode.options.EncodeOptions;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaFraBasicBinding;
import com.v0321.edit0321.utils.GlideEngine;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.viterbi.common.baseUi.baseAdapter.BaseClickListener;
import com.viterbi.common.entity.OptionItem;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.widget.pop.ItemListPopup;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

public class BasicFragment extends BaseFragment<VbaFraBasicBinding, BasePresenter> {
    /**
     * Path of the cover image chosen in the photo picker. It is null until a photo is picked, and
     * getImgPath returns it as is.
     */
    private String imgPath;
    /**
     * Stays -1 until initView finds a MediaStore row for the id. After that it holds the ALBUM_ID
     * of the last row read.
     */
    private int mAlbumId = -1;

    /**
     * Current sample-rate choice. When taken from the file, both value and label are the bare
     * number, e.g. "44100". Picks from rateL carry labels such as "44100Hz".
     */
    private OptionItem rateEn;
    /**
     * Fixed choice lists filled in initFormat. rateL holds sample rates in Hz and bitL holds
     * bitrates in kbps, with values kept free of units.
     */
    private List<OptionItem> rateL = new ArrayList<>();
    private OptionItem bitEn;
    private List<OptionItem> bitL = new ArrayList<>();
    /**
     * Current output format. It starts as the file extension and is replaced by an entry of
     * EncodeOptions.getFormats.
     */
    private OptionItem formatEn;

    private Bitmap getAlbumArt(int album_id) {
        String mUriAlbums = "content://media/external/audio/albumart";
        Bitmap bm = null;
        try {
            Uri uri = ContentUris.withAppendedId(Uri.parse(mUriAlbums), album_id);

            ParcelFileDescriptor pfd = mContext.getContentResolver()

                    .openFileDescriptor(uri, "r");

            if (pfd != null) {
                FileDescriptor fd = pfd.getFileDescriptor();
                bm = BitmapFactory.decodeFileDescriptor(fd);
                // The descriptor is closed only after decoding, because BitmapFactory reads
                // straight from it.
                pfd.close();
            }
        } catch (Exception e) {
        }
        return bm;
    }

    public static BasicFragment newInstance() {
        return new BasicFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.vba_fra_basic;
    }

    @Override
    public void initView() {
        // The cast requires CoverActivity to host this fragment. The id selects one MediaStore
        // audio row.
        String id = ((CoverActivity) mContext).getId();


        Cursor cursor = mContext.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                MediaStore.Audio.Media._ID + " = ?",
                new String[]{String.valueOf(id)},
                MediaStore.Audio.Media.DEFAULT_SORT_ORDER); // Sort

        // _ID is the MediaStore primary key, so at most one row matches. If none matches, the
        // views keep their layout text and mAlbumId stays -1.
        while (cursor.moveToNext()) {
            //取得路径：
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            //歌手/艺人
            String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
            //标题：
            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
            //歌曲时长：
            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
            //歌曲大小：
            long size = cursor.getLong(cursor.getColumnIndex( MediaStore.Audio.Media.SIZE));
            //专辑：
            String album=cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
            //年代
            String year = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.YEAR));
            //类别
            String mime_type = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));

            //专辑图标：
            mAlbumId = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
            LogUtil.e("---------------",mAlbumId+"");
            Bitmap bm = getAlbumArt(mAlbumId);
            // With no album art, ivHead keeps its layout image.
            if (bm != null) {
                Glide.with(this)
                        .load(bm)
                        .apply(new RequestOptions().placeholder(R.mipmap.vba_icon_ad))
                        .into(binding.ivHead);
            }

            binding.tvClass.setText(mime_type);
            binding.tvTitle.setText(title);
            // An empty artist, or MediaStore's unknown marker, is replaced by the vba_hint_20
            // text, and getEtSinger then returns that text as the singer.
            binding.tvSinger.setText(StringUtils.isEmpty(artist)||MediaStore.UNKNOWN_STRING.equals(artist)?getString(R.string.vba_hint_20):artist);
            binding.tvAlbum.setText(album);
            // An empty year likewise shows the vba_hint_20 text.
            binding.tvTime.setText(StringUtils.isEmpty(year)?getString(R.string.vba_hint_20):year);
        }
        cursor.close();



        // Must run inside initView because it creates pop, which the click handler needs.
        initFormat();
    }

    private ItemListPopup pop;

    private void initFormat() {
        pop = new ItemListPopup(mContext);
        // The host's audio path is probed twice: MediaExtractor gives the sample rate and
        // MediaMetadataRetriever gives the bitrate.
        String str = ((CoverActivity)mContext).getAudioPath();
        try {
            MediaExtractor mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(str);
            // The first audio track is read, so a video's picture track is skipped. The sample rate
            // shown and stored in rateEn comes from that track alone.
            int track = 0;
            while (!mediaExtractor.getTrackFormat(track).getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                track++;
            }
            MediaFormat format = mediaExtractor.getTrackFormat(track);
            // Released as soon as the track format is copied out, since only that format is
            // needed.
            mediaExtractor.release();
            int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            binding.tvRate.setText(sampleRate+"");
            rateEn=new OptionItem(String.valueOf(sampleRate),String.valueOf(sampleRate));

            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(str);
            String bitrateText = mediaMetadataRetriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_BITRATE);
            mediaMetadataRetriever.release();
            // With no bitrate metadata the standard 128 kbps is shown and used.
            int bitrate = bitrateText == null ? 128000 : Integer.valueOf(bitrateText);
            // Bitrate metadata is in bits per second and is divided by 1000. For example, "192000"
            // shows "192kbs" and gives bitEn the value "192", in the same units as bitL.
            binding.tvBit.setText((bitrate/1000)+"kbs");
            bitEn=new OptionItem(String.valueOf(bitrate/1000),String.valueOf(bitrate/1000));

            // The text after the last dot is taken as the format, e.g. "song.mp3" gives "mp3".
            // With no dot, lastIndexOf returns -1 and the whole path is used.
            binding.tvFormat.setText(str.substring(str.lastIndexOf(".")+1));
            formatEn=new OptionItem(binding.tvFormat.getText().toString(),binding.tvFormat.getText().toString());


        } catch (Exception e) {
            // A failure is only logged. Fields not yet reached keep their previous value, and the
            // choice lists below are still filled.
            e.printStackTrace();

        }
        // Appended on each initFormat call with the fixed rates offered in the popup.
        rateL.add(new OptionItem("8000","8000Hz"));
        rateL.add(new OptionItem("11025","11025Hz"));
        rateL.add(new OptionItem("16000","16000Hz"));
        rateL.add(new OptionItem("22050","22050Hz"));
        rateL.add(new OptionItem("24000","24000Hz"));
        rateL.add(new OptionItem("44100","44100Hz"));
        rateL.add(new OptionItem("48000","48000Hz"));

        bitL.add(new OptionItem("32","32Kps"));
        bitL.add(new OptionItem("64","64Kps"));
        bitL.add(new OptionItem("96","96Kps"));
        bitL.add(new OptionItem("128","128Kps"));
        bitL.add(new OptionItem("192","192Kps"));
        bitL.add(new OptionItem("256","256Kps"));
        bitL.add(new OptionItem("320","320Kps"));
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // Each branch opens a chooser. A popup pick replaces the matching OptionItem and updates
        // its text view, so the getters see the choice.
        int viewId = view.getId();
        if (viewId == R.id.constraintLayout2) {
            // The photo picker opens only when the permission dialog reports success. A refusal
            // does nothing.
            DialogUtil.showPermissionDialog(mContext, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new DialogUtil.OnPermissionListener() {
                @Override
                public void onResult(boolean b) {
                    if (b) {
                        // setCount(1) limits the pick to one photo, so only index 0 is read.
                        EasyPhotos.createAlbum(mContext, false, false, new GlideEngine()).setCount(1).start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                imgPath = photos.get(0).path;
                                LogUtil.e("---------------",imgPath);
                                Glide.with(mContext).load(imgPath).into(binding.ivHead);
                            }
                            @Override
                            public void onCancel() {}
                        });
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }else if (viewId == R.id.con_format){
            pop.showPop(view, EncodeOptions.getFormats(mContext), formatEn, new BaseClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object o) {
                    formatEn=(OptionItem)o;
                    // The format view shows the value, while the bitrate and rate views below show
                    // labels with units, e.g. "128Kps".
                    binding.tvFormat.setText(formatEn.getValue());

                }
            });
        }else if (viewId == R.id.con_bit){
            pop.showPop(view, bitL, bitEn, new BaseClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object o) {
                    bitEn=(OptionItem)o;
                    binding.tvBit.setText(bitEn.getLabel());

                }
            });
        }else if (viewId == R.id.con_rate){
            pop.showPop(view, rateL, rateEn, new BaseClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object o) {
                    rateEn=(OptionItem)o;
                    binding.tvRate.setText(rateEn.getLabel());

                }
            });
        }
    }

    public String getImgPath() {
        return imgPath;
    }

    /**
     * These getters return the trimmed text of the bound views, so they give what the screen
     * shows, including any hint text.
     */
    public String getEtTitle() {
        return binding.tvTitle.getText().toString().trim();
    }

    public String getEtSinger() {
        return binding.tvSinger.getText().toString().trim();
    }

    public String getEtClass() {
        return binding.tvClass.getText().toString().trim();
    }

    public String getEtTime() {
        return binding.tvTime.getText().toString().trim();
    }

    public String getEtAlbum() {
        return binding.tvAlbum.getText().toString().trim();
    }

    /**
     * Returns the raw value of the current choice, e.g. "44100", not its label. getFormat and
     * getBit work the same way, giving values such as "mp3" or "128".
     */
    public String getRate() {
        return rateEn.getValue();
    }

    public String getFormat() {
        return formatEn.getValue();
    }

    public String getBit() {
        return bitEn.getValue();
    }

    /**
     * Album id found in initView, or -1 if no row matched.
     */
    public int getAlbumId() {
        return mAlbumId;
    }
}
