/*
 * Runnable that passes the config from a handshake response message to
 * client.imClient.handler.handleHandShake when run.
 */
package io.rong.imlib;

import io.rong.message.CSHandShakeResponseMessage;

/**
 * 处理握手响应
 */
class HandShakeTask implements Runnable {

    final ClientContext client;
    final CSHandShakeResponseMessage message;

    HandShakeTask(ClientContext client, CSHandShakeResponseMessage message) {
        this.client = client;
        this.message = message;
    }

    @Override
    public void run() {
        // message must be non-null, as getConfig() is called on it without a check.
        client.imClient.handler.handleHandShake(message.getConfig());
    }
}
