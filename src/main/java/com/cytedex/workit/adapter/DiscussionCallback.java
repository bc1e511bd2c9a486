package com.cytedex.workit.adapter;

import io.rong.imlib.Re;
import io.rong.imlib.model.Discussion;

/**
 * Receives the discussion fetched for a conversation in the list.
 */
class DiscussionCallback extends Re.w<Discussion> {
    /**
     * Kept for the owning adapter; neither method below reads it.
     */
    final ConversationAdapter adapter;

    DiscussionCallback(ConversationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void b(Discussion discussion) {
        f.a.a.x.b().a(discussion);

    }

    /**
     * Failures are ignored, and the row keeps whatever name it had.
     */
    @Override
    public void a(Re.l errorCode) {
    }

}
