// A plain stand-in for the RongCloud IM SDK (IMLib 2.x), written from the app's calls.
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A discussion (a group chat any member can add people to) as the store last knew it: id, name,
 * creator and members.
 */
public class Discussion {

    private final String id;
    private final String name;
    private final String creatorId;
    private final ArrayList<String> memberIdList;

    public Discussion(String id, String name, String creatorId, List<String> memberIdList) {
        this.id = id;
        this.name = name;
        this.creatorId = creatorId;
        this.memberIdList = new ArrayList<String>(memberIdList);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreatorId() {
        return creatorId;
    }

    /** The member ids in the order they joined; an ArrayList. */
    public List<String> getMemberIdList() {
        return memberIdList;
    }
}
