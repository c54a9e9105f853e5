/*
 * Runs song and menu queries against the local song DAO for a SongListView. Each method builds an
 * Observable whose subscribe step runs one DAO query on the io scheduler and emits the resulting
 * list once. The result is delivered on the Android main thread to the matching view callback. Any
 * error only hides the view's loading state, so the view gets no result callback in that case. The
 * four methods share no state apart from the view held by the base presenter.
 */
package com.v0321.edit0321.ui.mime.audioList;

import android.content.Context;

import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.entitys.SongEntity;
import com.viterbi.common.base.BaseCommonPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SongPresenter extends BaseCommonPresenter<SongListView> implements FileOperations {

    public SongPresenter(SongListView iView) {
        super(iView);
    }

    /**
     * Searches songs by the given key and passes the matching entities to searchSongSuccess.
     */
    @Override
    public void searchSong(Context context, String key) {
        Observable.create(new ObservableOnSubscribe<List<SongEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<SongEntity>> emitter) throws Throwable {
                // The DAO is fetched and queried inside subscribe, so both run on the io thread
                // chosen below and not on the caller's thread.
                emitter.onNext(DatabaseManager.getInstance(context).getSongDao().query(key));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<SongEntity>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<SongEntity> songEntities) {
                // Runs on the main thread because of observeOn, so the view can update widgets
                // directly.
                view.searchSongSuccess(songEntities);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed query produces no searchSongSuccess call; the view only stops showing
                // loading.
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the songs stored under one kind and hands them to getSongListSuccess.
     */
    @Override
    public void getSongList(Context context, String kind) {

        Observable.create(new ObservableOnSubscribe<List<SongEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<SongEntity>> emitter) throws Throwable {
                // The kind string is passed to the DAO unchanged; this method does no filtering of
                // its own.
                emitter.onNext(DatabaseManager.getInstance(context).getSongDao().querySongList(kind));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<SongEntity>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<SongEntity> songEntities) {
                // The list is passed to the view exactly as the DAO returned it.
                view.getSongListSuccess(songEntities);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the menu names as plain strings from queryMenus, for getMenuSuccess.
     */
    @Override
    public void getMenu(Context context) {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<String>> emitter) throws Throwable {
                emitter.onNext(DatabaseManager.getInstance(context).getSongDao().queryMenus());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<String>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<String> strings) {
                view.getMenuSuccess(strings);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Failure behaves as in the other queries: loading is hidden and getMenuSuccess is
                // not called.
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Picks up to count random songs from every song in the DAO and delivers them to
     * getRecommendSongSuccess.
     */
    @Override
    public void getRecommendSong(Context context, int count) {

        Observable.create(new ObservableOnSubscribe<List<SongEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<SongEntity>> emitter) throws Throwable {
                // All songs are loaded before sampling, so the whole table is read even when count
                // is small.
                List<SongEntity> list = DatabaseManager.getInstance(context).getSongDao().queryAll();
                // The list is shuffled as a copy so the DAO's list is not reordered; for example,
                // 20 songs and count 5 give 5 random songs, and 3 songs give all 3.
                List<SongEntity> shuffled = new ArrayList<>(list);
                Collections.shuffle(shuffled);
                // Math.min keeps the end index inside the list; a count of 0 or an empty table
                // gives an empty list. The result is a subList view of the shuffled copy.
                emitter.onNext(shuffled.subList(0, Math.min(count, shuffled.size())));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<SongEntity>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<SongEntity> songEntities) {
                // Each call draws a new shuffle, so two calls can recommend different songs.
                view.getRecommendSongSuccess(songEntities);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
