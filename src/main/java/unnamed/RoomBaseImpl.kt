/*
 * Quits the current room by building a QuitRoomRequest from the room held in the data center and
 * sending it through RoomQuitService. The response listener only logs success or failure under
 * TAG, and progress updates are ignored.
 */
package unnamed

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener
import com.alibaba.dingtalk.interactiveroom.biz.bean.QuitRoomTypeEnum
import com.alibaba.dingtalk.interactiveroom.biz.room.base.IRoomBase
import com.alibaba.dingtalk.interactiveroom.biz.room.data.IRoomDataCenter

class RoomBaseImpl constructor(var dataCenter: IRoomDataCenter) : IRoomBase {
    override fun quitRoom(qrte: QuitRoomTypeEnum) {
        // When there is no current room, nothing is sent.
        val room = dataCenter.getMyRoom() ?: return
        val request = QuitRoomRequest()
        request.entityId = room.entityId
        request.roomId = room.roomId
        // The type code is taken from the caller's QuitRoomTypeEnum.
        request.type = qrte.getType()
        RoomQuitService.quit(request, QuitRoomListener())
    }

    class QuitRoomListener : ApiEventListener<QuitRoomResponse> {
        override fun onDataReceived(response: QuitRoomResponse?) {
            RoomLogger.log(TAG, "quitRoom success")
        }

        override fun onException(code: String?, reason: String?) {
            RoomLogger.log(TAG, "quitRoom exception, code:" + code + ", reason:" + reason)
        }

        override fun onProgress(data: Any?, progress: Int) {

        }
    }

    companion object {
        const val TAG = "RoomBaseImpl"
    }
}
