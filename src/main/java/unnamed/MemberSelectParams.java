package unnamed;

import java.util.List;

/** What the member picker is opened with. */
public class MemberSelectParams {
    /** The conversation whose members the picker offers first. */
    public String conversationId;
    public boolean flagOne;
    public boolean flagTwo;
    public String extraInfo;
    /** How many members the meeting may hold, and the tip shown past it. */
    public int memberLimit;
    public String limitTips;
    /** 0 picks callees of a new meeting. */
    public int selectMode;
    public String addMemberLabel;
    public String createConfLabel;
    /** Users already in the meeting, and users to show picked again. */
    public List<Long> existingUids;
    public List<Long> addUids;
}
