package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/** The IM module's remote services, by area. */
public final class ImServiceFactory {
    private static final ImServiceFactory INSTANCE = new ImServiceFactory();
    private final GroupService groupService = new GroupService();

    private ImServiceFactory() {
    }

    public static ImServiceFactory getInstance() {
        return INSTANCE;
    }

    public GroupService getGroupService() {
        return groupService;
    }

    /** The remote calls about groups. */
    public static class GroupService {
        /** Sets whether the user still sees groups' security tips (1: they were read). */
        public void updateGroupSecurityMessageStatus(int status, ApiEventListener<Void> listener) {
            ServiceLocator.get(GroupIService.class).updateGroupSecurityMessageStatus(status,
                    new ApiConvertCallback<Void, Void>(listener) {
                        @Override
                        public Void convertDo(Void result) {
                            return null;
                        }
                    });
        }
    }
}
