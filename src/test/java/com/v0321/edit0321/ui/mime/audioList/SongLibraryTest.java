package com.v0321.edit0321.ui.mime.audioList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.entitys.SongEntity;
import com.v0321.edit0321.utils.DbUtils;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class SongLibraryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The library as TwoMainFragment and the song screens load it, once the shipped table is copied in. */
    @Test
    public void copiedLibraryFeedsCategoriesRecommendationsSearchAndLyrics() throws Exception {
        DbUtils.copyTable(context);
        Results view = new Results();
        SongPresenter presenter = new SongPresenter(view);

        presenter.refreshList(context);
        List<String> menus = await(() -> view.menus);
        assertEquals(new HashSet<>(menus).size(), menus.size());
        assertTrue(menus.contains("古诗"));

        presenter.showDetail(context, 15);
        assertEquals(15, await(() -> view.recommended).size());

        presenter.shareFile(context, "古诗");
        for (SongEntity song : await(() -> view.kind)) assertEquals("古诗", song.getKind());

        presenter.openFile(context, "静夜");
        List<SongEntity> found = await(() -> view.found);
        assertEquals(1, found.size());
        assertEquals("静夜思", found.get(0).getTitle());

        // SongLrcActivity reads the song by the int id it is given and splits the lines on commas.
        SongEntity song = DatabaseManager.getInstance(context).getSongDao().query(found.get(0).getId());
        JSONArray lines = new JSONArray(song.getContent());
        assertEquals("床前明月光,疑是地上霜", lines.getJSONObject(0).getString("content"));
    }

    private static <T> T await(Supplier<T> result) throws InterruptedException {
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    private static class Results implements SongListView {
        List<String> menus;
        List<SongEntity> found;
        List<SongEntity> kind;
        List<SongEntity> recommended;

        @Override
        public void getMenuSuccess(List<String> menus) {
            this.menus = menus;
        }

        @Override
        public void searchSongSuccess(List<SongEntity> songEntities) {
            found = songEntities;
        }

        @Override
        public void getSongListSuccess(List<SongEntity> songEntities) {
            kind = songEntities;
        }

        @Override
        public void getRecommendSongSuccess(List<SongEntity> songEntities) {
            recommended = songEntities;
        }

        @Override
        public void networkstateChange(boolean isConnect) {
        }

        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void hideLoadingDialog() {
        }

        @Override
        public void hideLoading() {
        }
    }
}
