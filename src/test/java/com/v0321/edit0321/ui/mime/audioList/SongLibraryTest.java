/*
 * Robolectric tests that copy the shipped song table into the app database with DbUtils.copyTable
 * and then exercise the song presenter and the search, lyrics and song-list screens against that
 * content. The presenter reports through a SongListView; the Results stub only stores what
 * getMenuSuccess and getRecommendSongSuccess hand it. Since a result may not be there yet when a
 * call returns, every check reads it through await, which polls a supplier while draining the main
 * looper. Each test copies the table first, so the assertions below rely on the shipped rows
 * rather than on anything an earlier test wrote.
 */
package com.v0321.edit0321.ui.mime.audioList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.v0321.edit0321.R;
import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.entitys.SongEntity;
import com.v0321.edit0321.ui.mime.song.SearchSongActivity;
import com.v0321.edit0321.ui.mime.song.SongActivity;
import com.v0321.edit0321.ui.mime.song.SongLrcActivity;
import com.v0321.edit0321.utils.DbUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class SongLibraryTest {

    /**
     * The Robolectric application, passed to the DAO, DbUtils and every presenter call in these
     * tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The library as TwoMainFragment loads it, once the shipped table is copied in. */
    @Test
    public void copiedLibraryFeedsCategoriesAndRecommendations() throws Exception {
        // Copying before the presenter runs gives it the rows the assertions expect: a 古诗 category
        // and at least fifteen songs.
        DbUtils.copyTable(context);
        Results view = new Results();
        SongPresenter presenter = new SongPresenter(view);

        presenter.getMenu(context);
        List<String> menus = await(() -> view.menus);
        // A set built from the list has the same size only if no category name appears twice.
        assertEquals(new HashSet<>(menus).size(), menus.size());
        assertTrue(menus.contains("古诗"));

        presenter.getRecommendSong(context, 15);
        assertEquals(15, await(() -> view.recommended).size());
    }

    /** A library holding fewer songs than the fifteen asked for recommends all it has. */
    @Test
    public void recommendsEverySongOfASmallerLibrary() throws Exception {
        DbUtils.copyTable(context);
        // The count is read straight from the DAO, so asking for all + 1 is always one more than
        // the library holds; a library of 20 songs asks for 21 and must get back 20.
        int all = DatabaseManager.getInstance(context).getSongDao().queryAll().size();
        Results view = new Results();
        new SongPresenter(view).getRecommendSong(context, all + 1);
        List<SongEntity> recommended = await(() -> view.recommended);
        // A null result becomes -1, so a presenter that never answers fails this equality instead
        // of throwing NullPointerException.
        assertEquals(all, recommended == null ? -1 : recommended.size());
    }

    @Test
    public void searchFindsTheTitlesHoldingTheQueryAndATappedSongShowsItsLyricsOneLinePerComma() throws Exception {
        DbUtils.copyTable(context);
        SearchSongActivity search = Robolectric.buildActivity(SearchSongActivity.class).setup().get();
        // With the content field still empty, the search tap is expected to do nothing but toast
        // the hint text.
        search.findViewById(R.id.iv_search).performClick();
        assertEquals(search.getString(R.string.vba_hint_33), ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_content)).setText("春");
        search.findViewById(R.id.iv_search).performClick();
        RecyclerView list = search.findViewById(R.id.recycler);
        // The supplier returns the list only once exactly two rows are laid out; if that never
        // happens, await gives back null after its hundred rounds and the title reads below fail.
        await(() -> list.getChildCount() == 2 ? list : null);
        assertEquals("春晓", title(list, 0));
        assertEquals("春望", title(list, 1));
        assertEquals(View.GONE, search.findViewById(R.id.tv_warn).getVisibility());

        // Robolectric records the started intent instead of launching the activity, so the test
        // takes it from the shadow and builds the lyrics screen from that same intent.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent tapped = shadowOf(search).getNextStartedActivity();
        assertEquals(SongLrcActivity.class.getName(), tapped.getComponent().getClassName());
        SongLrcActivity lyrics = Robolectric.buildActivity(SongLrcActivity.class, tapped).setup().get();
        assertEquals("春晓", ((TextView) lyrics.findViewById(R.id.tv_title)).getText().toString());
        // Every expected line ends with a newline, the last one included, matching the
        // one-line-per-comma rule the test name states.
        assertEquals("春眠不觉晓\n处处闻啼鸟\n夜来风雨声\n花落知多少\n",
                ((TextView) lyrics.findViewById(R.id.tv_lrc)).getText().toString());
    }

    @Test
    public void songScreenListsTheSongsOfItsKind() throws Exception {
        DbUtils.copyTable(context);
        // The kind extra selects the category; the screen's title is expected to echo it.
        Intent intent = new Intent().putExtra("kind", "古诗");
        SongActivity screen = Robolectric.buildActivity(SongActivity.class, intent).setup().get();
        assertEquals("古诗", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recycler);
        // This waits only until some row exists; the loop below then reads just the laid-out
        // children, in adapter order.
        await(() -> list.getChildCount() > 0 ? list : null);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) titles.add(title(list, i));
        assertEquals(Arrays.asList("赋得古原草送别", "游子吟", "春望"), titles);
    }

    /**
     * Reads the ad_name label of the holder bound at a position; a position with no bound holder
     * throws NullPointerException.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ad_name)).getText().toString();
    }

    /**
     * Checks the supplier before each round, so a ready value returns without sleeping; otherwise
     * it tries up to 100 rounds of a 20 ms sleep plus a main-looper idle, about two seconds, and
     * returns the last value, which may still be null.
     */
    private static <T> T await(Supplier<T> result) throws InterruptedException {
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    /**
     * Stub view that keeps only the menus and the recommendations; every other callback is
     * ignored.
     */
    private static class Results implements SongListView {
        List<String> menus;
        List<SongEntity> recommended;

        @Override
        public void getMenuSuccess(List<String> menus) {
            this.menus = menus;
        }

        @Override
        public void searchSongSuccess(List<SongEntity> songEntities) {
        }

        @Override
        public void getSongListSuccess(List<SongEntity> songEntities) {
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
