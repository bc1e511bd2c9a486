package im.kit.cache;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.Discussion;

/**
 * The app's cache of the discussions it has loaded, by id.
 */
public class DiscussionCache {

    private static final DiscussionCache INSTANCE = new DiscussionCache();

    private final Map<String, Discussion> discussions = new HashMap<>();

    public static DiscussionCache getInstance() {
        return INSTANCE;
    }

    public void put(Discussion discussion) {
        discussions.put(discussion.getId(), discussion);
    }
}
