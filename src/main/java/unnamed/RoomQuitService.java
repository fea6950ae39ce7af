package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/**
 * Leaves an interactive room through the server; the listener gets the answer on the main thread.
 */
public class RoomQuitService {
    public static void quit(QuitRoomRequest request, ApiEventListener<QuitRoomResponse> listener) {
        ServiceLocator.get(InteractiveRoomIService.class).quitRoom(request, new ApiConvertCallback<QuitRoomResponse, QuitRoomResponse>(listener) {
            @Override
            public QuitRoomResponse convertDo(QuitRoomResponse result) {
                return result;
            }
        });
    }
}
