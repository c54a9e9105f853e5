package com.v0321.edit0321.widget.dialog.effect;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.google.android.material.tabs.TabLayout;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaFragmentEffectBinding;
import com.v0321.edit0321.databinding.VbaPopSettingEffectsFragmentBinding;
import com.v0321.edit0321.ui.adapter.ClassesAdapter;
import com.v0321.edit0321.utils.FileUtils;
import com.viterbi.common.baseUi.baseAdapter.OnBaseClickListener;
import com.viterbi.common.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of voice effects on two pages (voice and space). Confirm renders the chosen effect
 * of the audio at setAudioPath into a new WAV with ffmpeg and hands its path to the listener with
 * the ok view; the original voice hands back the path unchanged.
 */
public class AudioEffectDialog extends Dialog {

    /** ffmpeg audio filters of each page, in the order of their names; null keeps the sound. */
    private static final String[][] FILTERS = {
            {null,
                    "aresample=44100,asetrate=35280,aresample=44100,atempo=1.25",
                    "aresample=44100,asetrate=55125,aresample=44100,atempo=0.8",
                    "aresample=44100,asetrate=66150,aresample=44100,atempo=0.6667",
                    "aresample=44100,asetrate=30870,aresample=44100,atempo=1.4286,aecho=0.6:0.5:20:0.3",
                    "aresample=44100,asetrate=48510,aresample=44100,atempo=0.9091,aecho=0.8:0.88:6:0.4"},
            {"aecho=0.8:0.88:60:0.4",
                    "aecho=0.8:0.9:1000:0.3",
                    "aecho=0.8:0.9:40|80:0.4|0.3",
                    "highpass=f=300,lowpass=f=3400",
                    "lowpass=f=500"}
    };
    private static final int[][] NAMES = {
            {R.string.vba_views_effect_original, R.string.vba_views_effect_man, R.string.vba_views_effect_woman,
                    R.string.vba_views_effect_child, R.string.vba_views_effect_old, R.string.vba_views_effect_robot},
            {R.string.vba_views_effect_echo, R.string.vba_views_effect_valley, R.string.vba_views_effect_hall,
                    R.string.vba_views_effect_phone, R.string.vba_views_effect_underwater}
    };

    public AudioEffectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private OnBaseClickListener listener;
        private String audioPath;
        private int page;
        private int effect;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(OnBaseClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setAudioPath(String path) {
            this.audioPath = path;
            return this;
        }

        public AudioEffectDialog create() {
            AudioEffectDialog dialog = new AudioEffectDialog(context, R.style.ActionSheetDialogStyle);
            VbaPopSettingEffectsFragmentBinding binding = VbaPopSettingEffectsFragmentBinding.inflate(LayoutInflater.from(context),
                    dialog.findViewById(android.R.id.content), false);
            dialog.setContentView(binding.getRoot(), binding.getRoot().getLayoutParams());
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(params);

            List<ClassesAdapter> adapters = new ArrayList<>();
            for (int p = 0; p < NAMES.length; p++) {
                List<String> names = new ArrayList<>();
                for (int id : NAMES[p]) names.add(context.getString(id));
                ClassesAdapter adapter = new ClassesAdapter(context, names, R.layout.vba_item_effect);
                adapter.setPosition(p == 0 ? 0 : -1);
                int pageIndex = p;
                adapter.setOnItemClickLitener((view, position, data) -> {
                    page = pageIndex;
                    effect = position;
                    for (int i = 0; i < adapters.size(); i++) adapters.get(i).setPosition(i == pageIndex ? position : -1);
                });
                adapters.add(adapter);
            }
            binding.viewpage.setAdapter(new RecyclerView.Adapter<PageHolder>() {
                @NonNull
                @Override
                public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    VbaFragmentEffectBinding page = VbaFragmentEffectBinding.inflate(LayoutInflater.from(context), parent, false);
                    page.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    page.recycler.setLayoutManager(new GridLayoutManager(context, 4));
                    return new PageHolder(page);
                }

                @Override
                public void onBindViewHolder(@NonNull PageHolder holder, int position) {
                    holder.page.recycler.setAdapter(adapters.get(position));
                }

                @Override
                public int getItemCount() {
                    return adapters.size();
                }
            });
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.vba_views_effect_voice));
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.vba_views_effect_space));
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    binding.viewpage.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            binding.cancel.setOnClickListener(v -> dialog.dismiss());
            binding.ok.setOnClickListener(v -> {
                String filter = FILTERS[page][effect];
                if (filter == null) {
                    dialog.dismiss();
                    if (listener != null) listener.baseOnClick(v, 0, audioPath);
                    return;
                }
                binding.ok.setEnabled(false);
                String out = FileUtils.getTempFilePath(context) + File.separator + "effect_" + System.currentTimeMillis() + ".wav";
                Handler main = new Handler(Looper.getMainLooper());
                new Thread(() -> new FFmpegHandler(null).executeSync(new String[]{"ffmpeg", "-y", "-i", audioPath,
                        "-af", filter, out}, new OnHandleListener() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onProgress(int progress, int duration) {
                    }

                    @Override
                    public void onMsg(@NonNull String message) {
                    }

                    @Override
                    public void onEnd(int resultCode, @NonNull String resultMsg) {
                        main.post(() -> {
                            binding.ok.setEnabled(true);
                            dialog.dismiss();
                            if (resultCode == 0 && new File(out).exists()) {
                                if (listener != null) listener.baseOnClick(v, page * 100 + effect, out);
                            } else {
                                ToastUtil.show(context.getString(R.string.vba_views_effect_failed));
                            }
                        });
                    }
                })).start();
            });
            return dialog;
        }
    }

    private static class PageHolder extends RecyclerView.ViewHolder {
        final VbaFragmentEffectBinding page;

        PageHolder(VbaFragmentEffectBinding page) {
            super(page.getRoot());
            this.page = page;
        }
    }
}
