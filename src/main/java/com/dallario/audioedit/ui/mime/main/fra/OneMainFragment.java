/*
 * Builds the home tab from two grids of function tiles plus a few fixed shortcut views, and turns
 * each tap into the right editor screen. Most functions go through start, which records the
 * function key in funType, asks for storage permission and opens the audio list through
 * audioPicker. When the list returns an AudioInfo, the launcher's callback packs its path and
 * duration into a Bundle and picks the target activity from funType. Some keys skip the audio
 * list: they open an activity directly or open a single-video album picker instead. funType is
 * saved and restored with the instance state so that callback can still read it after recreation.
 */
package com.dallario.audioedit.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cjmusiccj.dnjcj.R;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.v0321.edit0321.ui.mime.audioList.AudioListActivity;
import com.v0321.edit0321.ui.mime.banzou.AudioCompressActivity;
import com.v0321.edit0321.ui.mime.banzou.AudioNoiseActivity;
import com.v0321.edit0321.ui.mime.banzou.BlankActivity;
import com.v0321.edit0321.ui.mime.banzou.FadeInActivity;
import com.v0321.edit0321.ui.mime.banzou.StereoActivity;
import com.v0321.edit0321.ui.mime.banzou.TransformationActivity;
import com.v0321.edit0321.ui.mime.banzou.VariableSpeedActivity;
import com.v0321.edit0321.ui.mime.banzou.VolumeAdjustActivity;
import com.v0321.edit0321.ui.mime.cover.CoverActivity;
import com.v0321.edit0321.ui.mime.cropping.CroppingActivity;
import com.v0321.edit0321.ui.mime.edit.AudioEditActivity;
import com.v0321.edit0321.ui.mime.effects.EffectsActivity;
import com.v0321.edit0321.ui.mime.extract.AudioExtract2Activity;
import com.v0321.edit0321.ui.mime.extract.VideoToAudioActivity;
import com.v0321.edit0321.ui.mime.recorder.RecorderActivity;
import com.v0321.edit0321.ui.mime.splicing.AudioSplicingActivity;
import com.v0321.edit0321.ui.mime.splicing.AudioSplitActivity;
import com.v0321.edit0321.ui.mime.splicing.SplicingActivity;
import com.v0321.edit0321.ui.mime.text.AudioToTextActivity;
import com.v0321.edit0321.ui.mime.text.TextToAudioActivity;
import com.v0321.edit0321.ui.mime.video.VideoAudioSynthesisActivity;
import com.v0321.edit0321.utils.GlideEngine;
import com.dallario.audioedit.databinding.FraMainOneBinding;
import com.dallario.audioedit.ui.adapter.AllFunctionAdapter;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPosition;
import com.viterbi.common.entity.AudioInfo;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseView;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionUtils;

import java.util.ArrayList;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, FunctionPresenter> implements BaseView {
    /**
     * Registered as a field initializer, so it exists before the fragment starts, as the Activity
     * Result API requires. This one launcher serves every function that picks an audio file.
     */
    private ActivityResultLauncher audioPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancel or any other non-OK result, a missing result Intent, or a missing "audio"
            // extra all end here without navigating.
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() == null) return;
                AudioInfo info = (AudioInfo) result.getData().getSerializableExtra("audio");
                if (info == null) return;
                LogUtil.d("----------------", info.getPath());
                Bundle bundle = new Bundle();
                bundle.putString("path", info.getPath());
                // Every bundle carries the picked file's path and duration as strings, and some
                // branches below add one more key.
                bundle.putString("duration", info.getDuration());

                // funType picks the screen. For example, tapping con_04 calls start("type_blend"),
                // so after the pick this branch adds a title from vba_title_19 and opens
                // SplicingActivity. type_splicing opens the same activity without a title. A key
                // with no case here opens nothing.
                switch (funType) {
                    case "type_blend":
                        bundle.putString("title", getString(R.string.vba_title_19));
                        skipAct(SplicingActivity.class, bundle);
                        break;
                    case "type_accompaniment":
                        // The accompaniment and human-voice keys both open AudioExtract2Activity.
                        // Only the int "type" extra, 0 or 1, tells them apart.
                        bundle.putInt("type", 0);
                        skipAct(AudioExtract2Activity.class, bundle);
                        break;
                    case "type_human_voice":
                        bundle.putInt("type", 1);
                        skipAct(AudioExtract2Activity.class, bundle);
                        break;
                    case "type_stereo":
                        skipAct(StereoActivity.class, bundle);
                        break;
                    case "type_fadein":
                        skipAct(FadeInActivity.class, bundle);
                        break;
                    case "type_speed":
                        skipAct(VariableSpeedActivity.class, bundle);
                        break;
                    case "type_noise":
                        skipAct(AudioNoiseActivity.class, bundle);
                        break;
                    case "type_volume":
                        skipAct(VolumeAdjustActivity.class, bundle);
                        break;
                    case "type_split":
                        skipAct(AudioSplitActivity.class, bundle);
                        break;
                    case "type_cover":
                        skipAct(CoverActivity.class, bundle);
                        break;
                    case "type_splicing":
                        skipAct(SplicingActivity.class, bundle);
                        break;
                    case "type_audio_splicing":
                        skipAct(AudioSplicingActivity.class, bundle);
                        break;
                    case "type_cropping":
                        skipAct(CroppingActivity.class, bundle);
                        break;
                    case "type_effects":
                        skipAct(EffectsActivity.class, bundle);
                        break;
                    case "type_compress":
                        skipAct(AudioCompressActivity.class, bundle);
                        break;
                    case "type_transformation":
                        skipAct(TransformationActivity.class, bundle);
                        break;
                    case "type_audio_edit":
                        skipAct(AudioEditActivity.class, bundle);
                        break;
                    case "type_audio_to_text":
                        skipAct(AudioToTextActivity.class, bundle);
                        break;
                }
            }
        }
    });
    /**
     * This is written before the picker opens and read in the audioPicker callback. It is a field
     * because that callback is created once, not per launch, and it is kept in the saved state so
     * a host recreated while the picker is open still knows it.
     */
    private String funType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the key saved in onSaveInstanceState. On a first creation funType stays null
        // until a function sets it.
        if (savedInstanceState != null) funType = savedInstanceState.getString("funType");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("funType", funType);
    }

    public static OneMainFragment newInstance() {
        OneMainFragment fragment = new OneMainFragment();
        return fragment;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        // The presenter has to exist before the adapters, because both tile lists come from it.
        createPresenter(new FunctionPresenter(this));
        // The first grid shows the presenter's convert functions and the second its edit
        // functions. Both use the same item layout and the same click path, looking up the tapped
        // item's type key by position and passing it to functionItemClick.
        AllFunctionAdapter homeAdapter = new AllFunctionAdapter(mContext, presenter.getConvertFunctions(mContext), R.layout.item_function_home);
        homeAdapter.setOnItemClickLitener((view, position, data) -> functionItemClick(homeAdapter.getItem(position).getType()));
        // Four tiles per row. The grid is marked fixed-size and does not take part in nested
        // scrolling; the second grid below is set up the same way.
        binding.rv.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        binding.rv.setHasFixedSize(true);
        binding.rv.setNestedScrollingEnabled(false);
        binding.rv.setAdapter(homeAdapter);

        AllFunctionAdapter homeAdapter2 = new AllFunctionAdapter(mContext, presenter.getEditFunctions(mContext), R.layout.item_function_home);
        homeAdapter2.setOnItemClickLitener((view, position, data) -> functionItemClick(homeAdapter2.getItem(position).getType()));
        binding.rvTwo.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        binding.rvTwo.setHasFixedSize(true);
        binding.rvTwo.setNestedScrollingEnabled(false);
        binding.rvTwo.setAdapter(homeAdapter2);

        // The banner ad is placed into container5 once, when the view is built, not on every
        // resume.
        AdManager.getInstance().showBanner(getActivity(), binding.container5);
    }

    @Override
    public void onClickCallback(View v) {
        // Fixed shortcut views: con_01, con_02 and con_04 go through the audio picker with fixed
        // keys, while con_03 opens a video picker instead.
        switch (v.getId()) {
            case R.id.con_01:
                start("type_splicing");
                break;
            case R.id.con_02:
                start("type_cropping");
                break;
            case R.id.con_04:
                start("type_blend");
                break;
            case R.id.con_03:
                // Storage permission comes first. If it is refused, no picker opens.
                PermissionUtils.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        if (isSuccess) {
                            // The album allows one video only, between 3 and 60 * 60 = 3600
                            // seconds long.
                            EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                    .setCount(1)
                                    .setVideo(true)
                                    .onlyVideo()
                                    .setVideoMaxSecond(60 * 60)
                                    .setVideoMinSecond(3)
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                            // The first selected video's path and duration go to
                                            // VideoToAudioActivity, with true as the last
                                            // argument.
                                            VideoToAudioActivity.startActivity(mContext, photos.get(0).path, photos.get(0).duration, true);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    /**
     * Routes a tile's type key. Each named case either needs no audio file or picks its input some
     * other way. The default branch sends every other key through start and the shared audio
     * picker.
     */
    private void functionItemClick(String type) {
        switch (type) {
            case "type_blank":
                skipAct(BlankActivity.class);
                break;
            case "type_audio_to_text":
                PermissionUtils.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        if (isSuccess) {
                            // Here funType is set only after permission is granted, while start
                            // sets it before asking.
                            funType = type;
                            Intent intent = new Intent(mContext, AudioListActivity.class);
                            // This function sends "maxtime" with the value 60000 to the audio list
                            // instead of the "type" extra that start sends.
                            intent.putExtra("maxtime", 60000);
                            audioPicker.launch(intent);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case "type_establish":
                // Recording also needs RECORD_AUDIO on top of the two storage permissions, and it
                // opens RecorderActivity without picking a file.
                PermissionUtils.requestPermissions(this, true, true, "", "当前功能需要使用存储和录音权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        if (isSuccess) {
                            skipAct(RecorderActivity.class);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);

                break;
            case "type_video_audio_synthesis":
                PermissionUtils.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        if (isSuccess) {
                            // Same single-video album limits as con_03: one video of 3 to 3600
                            // seconds.
                            EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                    .setCount(1)
                                    .setVideo(true)
                                    .onlyVideo()
                                    .setVideoMaxSecond(60 * 60)
                                    .setVideoMinSecond(3)
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                            // Unlike con_03, this passes the function's type key
                                            // instead of a duration, and uses requireContext as
                                            // the launching context.
                                            VideoAudioSynthesisActivity.startActivity(requireContext(), photos.get(0).path, type);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case "type_text_to_audio":
                // Text to audio starts from an empty screen, so it needs neither a picked file nor
                // a permission request.
                skipAct(TextToAudioActivity.class);
                break;
            default:
                // every other function first picks an audio file
                start(type);
                break;
        }
    }

    private void start(String type) {
        // funType is set before the permission request, so it changes even if permission is
        // refused. In the code shown it is read only in the audioPicker callback, and every launch
        // of that picker follows a fresh assignment.
        funType = type;
        PermissionUtils.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess) {
                    Intent intent = new Intent(mContext, AudioListActivity.class);
                    // The key is also sent to the audio list as the "type" extra, alongside its
                    // use in the result callback.
                    intent.putExtra("type", type);
                    audioPicker.launch(intent);
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells AdManager the HOME page is visible each time the fragment resumes.
        AdManager.getInstance().onPageResume(getActivity(), AdPosition.HOME);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }
}
