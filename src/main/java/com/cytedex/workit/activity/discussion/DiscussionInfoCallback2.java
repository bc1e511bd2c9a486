package com.cytedex.workit.activity.discussion;

import io.rong.imlib.Re;
import io.rong.imlib.model.Discussion;

class DiscussionInfoCallback2 extends Re.w<Discussion> {
    final DiscussionCreateOrgActivity owner;

    DiscussionInfoCallback2(DiscussionCreateOrgActivity owner) {
        this.owner = owner;
    }

    @Override
    public void b(Discussion discussion) {
        // Passes the fetched discussion on; errors are ignored.
        f.a.a.x.b().a(discussion);
    }

    @Override
    public void a(Re.l error) {
    }
}
