/*
 * Checks how Tcallback turns HTTP statuses and BaseEntity codes into the code passed to
 * onCallback, and which outcomes show a toast. Each test sets the status and body that a local
 * HttpServer will answer with. call() then points a copy of App.retrofit at that server, enqueues
 * DollService.version() and blocks until onCallback has recorded a code. The server is made fresh
 * before each test on a free port and stopped after it, while TestBackend is started once for the
 * whole class.
 */
package com.shopping.shenzhen.module.net;

import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.base.DollService;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.TestBackend;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Tcallback's mapping of HTTP statuses and BaseEntity codes, through the Retrofit that AppConfig builds. */
@RunWith(RobolectricTestRunner.class)
public class TcallbackTest {
    /** The answers a test's screens wait for come and run before it ends (TestBackend.settle). */
    @Rule
    public final TestRule answers = TestBackend.answersRunInTheirTest();

    /**
     * Recreated in serve() on a new port for each test, so call() reads the port again every time.
     */
    private HttpServer server;
    /**
     * The handler reads status and body when a request arrives, so call() must set both before it
     * enqueues.
     */
    private int status;
    private String body;

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The "/" context matches every path, so whatever path version() requests gets the same
        // answer.
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // For an empty body the length is 0, which HttpServer treats as a chunked reply;
            // close() then ends it with no bytes.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** The code that onCallback gets for an answer with this HTTP status and body; -999 if none came. */
    private int call(int status, String body, boolean acceptNull) throws Exception {
        this.status = status;
        this.body = body;
        // newBuilder keeps the rest of App.retrofit's setup and only swaps the base URL for this
        // test's server.
        DollService api = App.retrofit.newBuilder().baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .build().create(DollService.class);
        // A one-slot array lets the callback write the result. -999 means no answer yet and is
        // what waitFor watches for.
        int[] got = {-999};
        api.version().enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> data, int code) {
                got[0] = code;
            }
        }.acceptNullData(acceptNull));
        // onCallback runs asynchronously, so the code is read only once it has changed from -999.
        TestBackend.waitFor(() -> got[0] != -999);
        return got[0];
    }

    @Test
    public void httpErrorsComeAsTheirNegativeAndOnly500IsToasted() throws Exception {
        assertEquals(-404, call(404, "", false));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(-500, call(500, "", false));
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answersWithDataArePositiveAndServerMessagesAreToasted() throws Exception {
        assertEquals(200, call(200, "{\"code\":200,\"msg\":\"\",\"data\":\"1\"}", false));
        assertEquals(412, call(200, "{\"code\":412,\"msg\":\"\",\"data\":\"1\"}", false));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(-401, call(200, "{\"code\":401,\"msg\":\"请先登录\"}", false));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The latest toast still holds the 401 message, so a 304 answer returns -304 without
        // showing a new toast.
        assertEquals(-304, call(200, "{\"code\":304,\"msg\":\"绑定手机\"}", false));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyDataIsAnErrorUnlessAccepted() throws Exception {
        assertEquals(-200, call(200, "{\"code\":200,\"msg\":\"\"}", false));
        assertEquals(200, call(200, "{\"code\":200,\"msg\":\"\"}", true));
        // A non-200 code with no data gives -2, not the code's own negative.
        assertEquals(-2, call(200, "{\"code\":1,\"msg\":\"\"}", false));
    }

    @Test
    public void aLostNetworkGivesMinusOneAndAToast() throws Exception {
        // Once the server is stopped the request cannot connect, which takes Tcallback's failure
        // path rather than an HTTP status.
        server.stop(0);
        assertEquals(-1, call(200, "", false));
        assertEquals("网络走丢了~", ShadowToast.getTextOfLatestToast());
    }
}
