package com.v0321.edit0321.ui.mime.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.v0321.edit0321.R;
import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.entitys.RecordEntity;
import com.v0321.edit0321.utils.TestMedia;
import com.viterbi.common.net.ApiService;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Text to speech as the screen runs it: key, token, then synthesis by a local server that speaks with espeak-ng. */
@RunWith(RobolectricTestRunner.class)
public class TextToAudioActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    @After
    public void stopServer() {
        System.clearProperty(ApiService.BASE_URL_PROPERTY);
        server.stop(0);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void speaksTheTextAndSavesItAsMp3() throws Exception {
        File spoken = new File(tmp.getRoot(), "spoken.wav");
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] answer;
            if (path.equals("/app/list")) {
                answer = "{\"code\":10000,\"data\":[{\"type\":\"vtb_baidu_type_audio_identify_short\",\"key\":\"k1\",\"secret\":\"s1\"}]}".getBytes();
            } else if (path.equals("/oauth/2.0/token")) {
                answer = "{\"access_token\":\"token-1\"}".getBytes();
            } else {
                String query = exchange.getRequestURI().getQuery();
                String text = URLDecoder.decode(query.substring(4, query.indexOf("&tok=")), StandardCharsets.UTF_8);
                try {
                    new ProcessBuilder("espeak-ng", "-v", "cmn", "-w", spoken.getPath(), text).start().waitFor();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                answer = Files.readAllBytes(spoken.toPath());
            }
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.setProperty(ApiService.BASE_URL_PROPERTY, "http://localhost:" + server.getAddress().getPort());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        TextToAudioActivity activity = Robolectric.buildActivity(TextToAudioActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_context)).setText("你好，欢迎使用");
        activity.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();

        waitFor(() -> !DatabaseManager.getInstance(activity).getRecordDao().findByFunction("type_text_to_audio").isEmpty());
        List<RecordEntity> rows = DatabaseManager.getInstance(activity).getRecordDao().findByFunction("type_text_to_audio");
        DatabaseManager.getInstance(activity).getRecordDao().delete(rows.get(0));
        assertEquals("mp3", TestMedia.stream(rows.get(0).getPath(), "codec_name"));
        assertEquals(TestMedia.duration(spoken.getPath()), TestMedia.duration(rows.get(0).getPath()), 0.1);
    }
}
