package com.viterbi.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.viterbi.common.callback.RequestCallback;
import com.viterbi.common.net.ApiService;
import com.viterbi.common.net.ErrorResponse;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Requests made the way the app's presenters make them (the code's own remote URLs), answered by a local
 * server that the base-URL setting points the client at.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseCommonPresenterTest {
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private final View view = new View();

    /** The screen: counts how often its loading indicator was hidden. */
    static class View implements IBaseView {
        int hidden;

        public void showLoadingDialog() {
        }

        public void hideLoadingDialog() {
        }

        public void hideLoading() {
            hidden++;
        }
    }

    static class Presenter extends BaseCommonPresenter<View> {
        Object result;
        ErrorResponse error;

        Presenter(View view) {
            super(view);
        }

        <T> void call(io.reactivex.rxjava3.core.Observable<T> request) {
            subscribe(request, new RequestCallback<T>() {
                @Override
                public void onSuccess(T t) {
                    result = t;
                }

                @Override
                public void onFailure(ErrorResponse errorResponse) {
                    super.onFailure(errorResponse);
                    error = errorResponse;
                }
            });
        }
    }

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            String path = exchange.getRequestURI().getPath();
            byte[] answer = path.startsWith("/missing") ? "no".getBytes()
                    : path.endsWith(".wav") ? new byte[] {1, 2, 3, 4, 5}
                    : ("{\"code\":10000,\"echo\":" + (body.isEmpty() ? "null" : body) + "}").getBytes();
            exchange.sendResponseHeaders(path.startsWith("/missing") ? 404 : 200, answer.length);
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

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("request finished", done.getAsBoolean());
    }

    @Test
    public void getAndPostGoToTheLocalServerAndParseJson() throws Exception {
        Presenter presenter = new Presenter(view);
        presenter.call(presenter.apiService.getData("http://resource.vendor.example/app/list?types=a,b"));
        await(() -> presenter.result != null);
        assertEquals("GET /app/list?types=a,b ", requests.get(0));
        assertEquals(10000.0, ((Map<?, ?>) presenter.result).get("code"));
        assertEquals(1, view.hidden);

        presenter.result = null;
        Map<String, Object> body = Map.of("format", "pcm", "rate", 16000);
        presenter.call(presenter.apiService.postData("https://vop.example.com/server_api", body));
        await(() -> presenter.result != null);
        assertTrue(requests.get(1).startsWith("POST /server_api "));
        assertEquals(JsonParser.parseString(presenter.gson.toJson(body)),
                JsonParser.parseString(presenter.gson.toJson(((Map<?, ?>) presenter.result).get("echo"))));
    }

    @Test
    public void downloadDeliversTheWholeFileAndFailureReachesOnFailure() throws Exception {
        Presenter presenter = new Presenter(view);
        presenter.call(presenter.apiService.downloadFile("https://sound.example.com/effects/a.wav"));
        await(() -> presenter.result != null);
        assertEquals(5, ((ResponseBody) presenter.result).bytes().length);

        presenter.call(presenter.apiService.downloadFile("https://sound.example.com/missing/b.wav"));
        await(() -> presenter.error != null);
        assertNotNull(presenter.error.getMessage());
        assertTrue(presenter.error.getMessage().contains("404"));
        assertEquals(2, view.hidden);
    }
}
