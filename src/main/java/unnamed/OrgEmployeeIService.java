package unnamed;

import com.selrovel.idl.client.RequestHandler;

/** The remote org service of a corp's staff. */
public interface OrgEmployeeIService {
    void getUidByStaffId(String corpId, String staffId, RequestHandler<Long> handler);

    /** The uid of the corp's staff member, at once; null where there is none. */
    Long getUidByStaffId(String corpId, String staffId);
}
