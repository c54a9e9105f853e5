package com.v0321.edit0321.ui.mime.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.v0321.edit0321.entitys.BaiDuKeyEntity;
import com.v0321.edit0321.ui.mime.audioList.DownloadCallback;
import com.v0321.edit0321.ui.mime.audioList.MusicDownloadPresenter;
import com.viterbi.common.net.ApiService;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The speech presenters' requests, made with the code's own remote URLs and answered by a local server
 * that the client's base-URL setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduVoicePresenterTest {
    private static final byte[] AUDIO = {'R', 'I', 'F', 'F', 1, 2, 3, 4};
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private final Screen screen = new Screen();
    private final Context context = RuntimeEnvironment.getApplication();

    /** Stands where AudioToTextActivity / TextToAudioActivity and the picker take the results. */
    static class Screen implements AudioToTextView, DownloadCallback {
        final List<Object> results = new ArrayList<>();
        int loadingHidden;

        public void queryBaiduKeySuccess(List<BaiDuKeyEntity> keys) {
            results.add(keys.get(0).getKey() + "/" + keys.get(0).getSecret());
        }

        public void downloadAudioSuccess(String path, boolean preview) {
            results.add(path);
        }

        public void getTokenSuccess(String token) {
            results.add(token);
        }

        public void getTextSuccess(List<String> texts) {
            results.add(texts);
        }

        public void downMusicSuccess(String path, int position) {
            results.add(path);
        }

        public void showLoadingDialog() {
        }

        public void hideLoadingDialog() {
        }

        public void hideLoading() {
            loadingHidden++;
        }

        public void networkstateChange(boolean isConnect) {
        }
    }

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            requests.add(path + "?" + exchange.getRequestURI().getQuery());
            byte[] answer;
            int status = 200;
            if (path.equals("/app/list")) {
                answer = "{\"code\":10000,\"data\":[{\"type\":\"vtb_baidu_type_audio_identify_short\",\"key\":\"k1\",\"secret\":\"s1\"}]}".getBytes();
            } else if (path.equals("/oauth/2.0/token")) {
                answer = "{\"access_token\":\"token-1\"}".getBytes();
            } else if (path.equals("/server_api")) {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                byte[] speech = Base64.getDecoder().decode(request.get("speech").getAsString());
                answer = ("{\"result\":[\"" + request.get("token").getAsString() + ":" + speech.length + "\"]}").getBytes();
            } else if (path.equals("/text2audio") || path.endsWith(".wav")) {
                answer = AUDIO;
            } else {
                status = 500;
                answer = "down".getBytes();
            }
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.setProperty(ApiService.BASE_URL_PROPERTY, "http://localhost:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiService.BASE_URL_PROPERTY);
        server.stop(0);
    }

    private void awaitResults(int count) throws InterruptedException {
        BooleanSupplier done = () -> screen.results.size() >= count;
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("answer arrived", done.getAsBoolean());
    }

    @Test
    public void keyTokenAndRecognitionChain() throws Exception {
        BaiduVoicePresenter presenter = new BaiduVoicePresenter(screen);
        presenter.queryBaiduKey("vtb_baidu_type_audio_identify_short");
        awaitResults(1);
        assertEquals("/app/list?types=vtb_baidu_type_audio_identify_short", requests.get(0));
        assertEquals("k1/s1", screen.results.get(0));

        presenter.getToken("k1", "s1");
        awaitResults(2);
        assertEquals("/oauth/2.0/token?grant_type=client_credentials&client_id=k1&client_secret=s1", requests.get(1));
        assertEquals("token-1", screen.results.get(1));

        File pcm = File.createTempFile("speech", ".pcm");
        Files.write(pcm.toPath(), new byte[3200]);
        presenter.recognizeSpeech(context, "token-1", pcm.getPath());
        awaitResults(3);
        assertEquals(List.of("token-1:3200"), screen.results.get(2));
        assertEquals(3, screen.loadingHidden);
    }

    @Test
    public void synthesisAndEffectDownloadsAreSaved() throws Exception {
        new BaiduVoicePresenter(screen).downloadAudio(context, "token-1", "你好", 5, "0", true);
        awaitResults(1);
        assertTrue(requests.get(0).startsWith("/text2audio?tex="));
        assertTrue(requests.get(0).contains("&tok=token-1&"));
        File saved = new File((String) screen.results.get(0));
        assertTrue(saved.getName().endsWith(".wav"));
        assertArrayEquals(AUDIO, Files.readAllBytes(saved.toPath()));

        new MusicDownloadPresenter(screen).onItemAction(context, "https://sound.example.com/fx/door.wav", "door.wav", 4);
        awaitResults(2);
        assertEquals("door.wav", new File((String) screen.results.get(1)).getName());
        assertArrayEquals(AUDIO, Files.readAllBytes(new File((String) screen.results.get(1)).toPath()));
    }

    @Test
    public void failedRequestsToastAndRecognitionReportsNull() throws Exception {
        server.removeContext("/");
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        BaiduVoicePresenter presenter = new BaiduVoicePresenter(screen);
        presenter.recognizeSpeech(context, "token-1", "/missing/speech.pcm");
        awaitResults(1);
        assertNull(screen.results.get(0));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("500"));
        assertEquals(1, screen.loadingHidden);
    }
}
