/*
 * Calls WorkApi.findById through the proxy that RpcServiceFactory builds, then checks that the
 * server logged the call and that the reply comes back as a typed WorkLoginVo, nested tag list
 * included.
 */
package com.cytedex.workit.network;

import com.cytedex.rest.api.WorkApi;
import com.cytedex.rest.domain.vo.WorkLoginVo;
import com.cytedex.workit.AppServer;
import com.cytedex.workit.utils.RpcServiceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The JSON-RPC transport: the app's RpcServiceFactory proxy over HttpPostClient. */
@RunWith(RobolectricTestRunner.class)
public class RpcTest {

    @Test
    public void workApiFindByIdReachesTheServerAndComesBackTyped() {
        // The server handle is kept so that its request log can be read after the call returns.
        StandInServer server = AppServer.fresh();

        WorkLoginVo vo = RpcServiceFactory.createService(WorkApi.class).findById(1L);

        // Log entries name the interface and method, so this checks that the call reached the
        // server by name.
        assertTrue(server.requests().contains("RPC WorkApi.findById"));
        assertEquals(0, vo.getErrorCode());
        assertEquals("Zhang Wei", vo.getName());
        assertEquals(Integer.valueOf(2), vo.getOrganizationId());
        assertEquals("Leadership", vo.getTags().get(0).getName());
    }
}
