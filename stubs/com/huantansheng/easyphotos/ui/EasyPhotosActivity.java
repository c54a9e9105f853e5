// Stand-in for the EasyPhotos media picker library: the picker screen, a list over MediaStore.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's images (and videos, or only videos, whose length lies within the given seconds),
 * newest first; a tap returns that item.
 */
public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_COUNT = "count", EXTRA_VIDEO = "video", EXTRA_ONLY_VIDEO = "onlyVideo",
            EXTRA_MIN_SECOND = "minSecond", EXTRA_MAX_SECOND = "maxSecond", EXTRA_RESULT = "keyOfEasyPhotosResult";
    public static ImageEngine imageEngine;

    private final List<Photo> items = new ArrayList<>();
    private final List<Uri> uris = new ArrayList<>();

    /** The result this screen returns for the picked items. */
    public static Intent resultIntent(ArrayList<Photo> photos) {
        return new Intent().putExtra(EXTRA_RESULT, photos);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<Photo> photosOf(Intent data) {
        return data == null ? null : (ArrayList<Photo>) data.getSerializableExtra(EXTRA_RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        boolean onlyVideo = in.getBooleanExtra(EXTRA_ONLY_VIDEO, false);
        if (!onlyVideo) {
            load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, 0, 0);
        }
        if (in.getBooleanExtra(EXTRA_VIDEO, false)) {
            load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true,
                    in.getIntExtra(EXTRA_MIN_SECOND, 0) * 1000L, in.getIntExtra(EXTRA_MAX_SECOND, Integer.MAX_VALUE / 1000) * 1000L);
        }
        ListView list = new ListView(this);
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(EasyPhotosActivity.this);
                int size = (int) (64 * getResources().getDisplayMetrics().density);
                ImageView iv = new ImageView(EasyPhotosActivity.this);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(iv, new LinearLayout.LayoutParams(size, size));
                TextView tv = new TextView(EasyPhotosActivity.this);
                tv.setText(new File(items.get(position).path).getName());
                tv.setPadding(size / 4, 0, 0, 0);
                row.addView(tv);
                if (imageEngine != null) {
                    imageEngine.loadPhoto(EasyPhotosActivity.this, uris.get(position), iv);
                }
                return row;
            }
        });
        // A tap returns just that one item at once, and EXTRA_COUNT is never read. The EasyPhotos
        // picker instead lets the user select up to the given count and then confirm.
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<Photo> picked = new ArrayList<>();
            picked.add(items.get(position));
            setResult(RESULT_OK, resultIntent(picked));
            finish();
        });
        setContentView(list);
    }

    private void load(Uri table, boolean video, long minMs, long maxMs) {
        String[] columns = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        try (Cursor c = getContentResolver().query(table, columns, null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                long duration = video ? c.getLong(2) : 0;
                if (c.getString(1) == null || (video && (duration < minMs || duration > maxMs))) {
                    continue;
                }
                items.add(new Photo(c.getString(1), duration));
                uris.add(ContentUris.withAppendedId(table, c.getLong(0)));
            }
        }
    }
}
