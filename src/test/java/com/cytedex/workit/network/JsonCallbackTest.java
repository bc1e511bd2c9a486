/*
 * Sends a login-code request through HttpUtils with a raw JsonCallback subclass and checks which
 * branch it reaches. An accepted phone gives a body with error code 0 and a code recorded in the
 * fresh server's store. A refused phone reaches handleFailure with the server's code and message.
 */
package com.cytedex.workit.network;

import com.cytedex.workit.AppServer;
import com.cytedex.workit.Await;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;
import standin.server.WorkerRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * JsonCallback's rules, as the app's callbacks written without a type argument (PlanSubmitCallback,
 * SendCodeResponseCallback, ...) meet them: the body arrives as a BaseVo, and a server error
 * reaches handleFailure with the server's code and message.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {

    /** A callback like the app's raw ones: it keeps what reaches each branch. */
    @SuppressWarnings("rawtypes")
    static class RawCallback extends JsonCallback {
        /**
         * AtomicReferences let the polling test thread see the values the callback thread set.
         */
        final AtomicReference<Object> success = new AtomicReference<>();
        final AtomicReference<BaseVo> failure = new AtomicReference<>();

        @Override
        public void handleSuccess(Object o) {
            success.set(o);
        }

        @Override
        public void handleFailure(BaseVo baseVo) {
            failure.set(baseVo);
        }

        /**
         * Becomes true once either branch has run, which is the condition Await polls for.
         */
        boolean answered() {
            return success.get() != null || failure.get() != null;
        }
    }

    private static RawCallback sendLoginCode(String phone) {
        RequestParams params = new RequestParams();
        params.putString("phone", phone);
        RawCallback callback = new RawCallback();
        // Posting is asynchronous, so the callback is read only after one of its branches has run.
        HttpUtils.getInstance().postWithParams(JsonCallbackTest.class, "rest/worker/sendlogincode.htm", params, callback);
        Await.until(callback::answered);
        return callback;
    }

    @Test
    public void untypedCallbackGetsBaseVoAndServerErrorReachesFailure() {
        // Starting from a fresh server keeps codes sent by other tests out of the count below.
        StandInServer server = AppServer.fresh();

        RawCallback sent = sendLoginCode("13800000003");
        assertNull(sent.failure.get());
        assertEquals(0, ((BaseVo) sent.success.get()).getErrorCode());
        assertEquals(1, server.store().findAll(WorkerRoutes.CODES, "phone", "13800000003").size());

        // The second phone is refused: only handleFailure runs, with error code 1 and a message
        // that names the phone.
        RawCallback refused = sendLoginCode("13900000000");
        assertNull(refused.success.get());
        assertEquals(1, refused.failure.get().getErrorCode());
        assertTrue(refused.failure.get().getMsg().contains("13900000000"));
    }
}
