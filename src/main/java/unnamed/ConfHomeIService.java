/*
 * Remote service with two asynchronous calls; each returns nothing and passes its list of
 * scheduled meetings or meeting records to the given RequestHandler.
 */
package unnamed;

import com.alibaba.android.teleconf.data.ConfRecordItem;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

import java.util.List;

/** The server's lists behind the meetings home. */
public interface ConfHomeIService extends SRemote {
    void listSchedules(RequestHandler<List<ScheduleItem>> requestHandler);

    void listRecords(RequestHandler<List<ConfRecordItem>> requestHandler);
}
