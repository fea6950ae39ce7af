/*
 * Fixed catalogue of event and status codes, each pairing an integer code with a short snake_case
 * message string, read only through getCode and getMsg. The codes are grouped by range: 11xxx
 * audio capture and playout, 12xxx camera, 14xxx ICE, 18xxx audio transport, 19xxx video, 20xxx
 * bandwidth estimation, conference-info sync and A/B test, 21xxx socket.io and signalling
 * connection, 22xxx network quality, 23000 thread state, 30xxx server room join errors, 7xxxx
 * statistics and 9xxxx SFU stream callbacks. Every integer in the list is distinct, so getCode
 * identifies a constant.
 */
package owt.base;

/**
 * Declaration order is not numeric order: 20101 and 20102 come after the 22xxx block. Neither
 * ordinal() nor values() iteration can be used to sort codes or to check their ranges.
 */
public enum McsCode {
    /**
     * Codes inside a block are not contiguous (11000 is followed by 11002), so a code cannot be
     * derived from a constant's position in its block.
     */
    kMcsMicrophoneInitFailed (11000, "audio_recorder_init_failed"),
    kMcsMicrophoneStartCaptureFailed (11002, "audio_recorder_start_failed"),
    kMcsMicrophoneStopCaptureFailed (11003, "audio_recorder_stop_failed"),
    kMcsMicrophoneInitSuccess (11004, "audio_recorder_init_success"),
    kMcsMicrophoneStartCaptureSuccess (11005, "audio_recorder_start_success"),

    /**
     * The speaker constants mirror the microphone ones at an offset of 100: 11000 becomes 11100,
     * 11002 becomes 11102, and so on up to 11105.
     */
    kMcsSpeakerInitFailed              (11100, "audio_recorder_init_failed"),
    kMcsSpeakerStartPlayoutFailed      (11102, "audio_recorder_start_failed"),
    kMcsSpeakerStopPlayoutFailed       (11103, "audio_recorder_stop_failed"),
    kMcsSpeakerInitSuccess             (11104, "audio_recorder_init_success"),
    kMcsSpeakerStartPlayoutSuccess     (11105, "audio_recorder_start_success"),
    /**
     * 11107 to 11109 continue the 111xx playout range with a first-data event and a start/stop
     * pair for audio interruption.
     */
    kMcsSpeakerFirstPlayoutAuidoData   (11107, "first_playout_audio_data"),
    kMcsAudioInterruptStart (11108, "audio_interrupt_start"),
    kMcsAudioInterruptStop (11109, "audio_interrupt_stop"),

    /**
     * 11200 to 11205 are monitoring and configuration-change events rather than pass/fail results
     * of a device operation.
     */
    kMcsAudioEnergy                    (11200, "audio_energy"),
    kMcsAudioProcessingMonitor         (11201, "audio_processing_monitor"),
    kMcsAudioDeviceConfigChange        (11202, "audio_device_config_change"),
    kMcsAudioRecordLevelException        (11203, "audio_record_level_exception"),
    kMcsSystemSampleRateChange         (11204, "audio_system_sample_rate_change"),
    kMcsAudioRecordEnergyException       (11205, "audio_record_energy_exception"),


    /**
     * Camera codes follow the audio device pattern: 12000 to 12003 are failures of open, close,
     * start and stop, and 12004 and 12005 are successes.
     */
    kMcsVideoOpenDeviceFailed          (12000, "video_camera_open_failed"),
    kMcsVideoCloseDeviceFailed         (12001, "video_camera_close_failed"),
    kMcsVideoStartCaptureFailed        (12002, "video_camera_start_failed"),
    kMcsVideoStopCaptureFailed         (12003, "video_camera_stop_failed"),
    kMcsVideoOpenDeviceSuccess         (12004, "video_camera_open_success"),
    kMcsVideoStartCaptureSuccess       (12005, "video_camera_start_success"),
    kMcsVideoCameraFreezed             (12006, "video_camera_freezed"),

    /**
     * 12007 and 12008 form a success/failure pair for one operation.
     */
    kMcsSwitchCameraSuccess            (12007, "switch_camera_success"),
    kMcsSwitchCameraFail               (12008, "switch_camera_fail"),

    //ice
    kMcsIceDisconnected                (14000, "ice_disconnected"),
    /**
     * ICE codes run without gaps from 14000 to 14013, mixing failures with status and statistics
     * reports.
     */
    kMcsIceFailed                      (14001, "ice_failed"),
    kMcsIceNetworkInterfaceDetected    (14002, "ice_network_interface_detected"),
    kMcsIceRelayFailed                 (14003, "ice_relay_failed"),
    kMcsIceConnectionSelected          (14004, "ice_connection_selected"),
    kMcsIceConnectionReceivingStatus   (14005, "ice_connection_receiving_status"),
    kMcsIceConnectionWriteStatus       (14006, "ice_connection_write_status"),
    kMcsIceConnectionStats             (14007, "ice_connection_stats"),
    kMcsIceAllNetworkInterfaceBindFailed (14008, "ice_all_network_interface_bind_failed"),
    kMcsIceDtlsSuccess 		           (14009, "ice_dtls_success"),
    kMcsIceDtlsError 			       (14010, "ice_dtls_error"),
    kMcsIceConnectionCreate            (14011, "ice_connection_create"),
    kMcsIceNetworkInterfaceFailed      (14012, "ice_network_interface_failed"),
    kMcsIceForceAnyAddress             (14013, "ice_force_any_address"),

    //audio
    kMcsNetEqRecvPacketLossy           (18000, "neteq_lossy"),
    /**
     * Several 18xxx events come in base/"_reduce" pairs: 18007 with 18009, 18008 with 18010, 18022
     * with 18023, and 18024 with 18025.
     */
    kMcsApmHowlingDetected             (18001, "howling"),
    kMcsAudioReceiveFirstPacket        (18002, "audio_receive_first_packet"),
    kMcsNetEqPacketBufferFlushed       (18003, "neteq_packet_buffer_flushed"),
    kMcsAudioRecvMonitor               (18004, "audio_recv_monitor"),
    kMcsAudioSendMonitor               (18005, "audio_send_monitor"),
    kMcsAudioFrozen                    (18006, "audio_frozen"),
    kMcsAudioSendNack                  (18007, "audio_send_nack"),
    kMcsNeteqLossRate                  (18008, "neteq_loss_rate"),
    kMcsAudioSendNackReduce            (18009, "audio_send_nack_reduce"),
    kMcsNeteqLossRateReduce            (18010, "neteq_loss_rate_reduce"),
    kMcsApmVoicePresence               (18013, "apm_voice_presence"),
    kMcsTransportLossRate              (18022, "transport_loss_rate"),
    kMcsTransportLossRateReduce        (18023, "transport_loss_rate_reduce"),
    kMcsBweUplinkLossrateRtt           (18024, "bwe_uplink_loss_rate_rtt"),
    kMcsBweUplinkLossrateRttReduce     (18025, "bwe_uplink_loss_rate_rtt_reduce"),

    //video
    kMcsRaceBeautyMonitor              (19000, "race_beauty_monitor"),
    /**
     * In the 19xxx video range, 19007 pairs with its reduce variant 19008. The "2" variants 19018
     * and 19019 sit beside 19004 and 19003 as separate codes.
     */
    kMcsVideoRecvMonitor               (19001, "video_recv_monitor"),
    kMcsVideoSendMonitor               (19002, "video_send_monitor"),
    kMcsVideoEncodeError               (19003, "video_encode_error"),
    kMcsVideoDecodeError               (19004, "video_decode_error"),
    kMcsVideoRecvStreamFirstPacket     (19005, "video_recv_stream_first_packet"),
    kMcsVideoRecvStreamFirstFrame      (19006, "video_recv_stream_first_frame"),
    kMcsVideoSendNack                  (19007, "video_send_nack"),
    kMcsVideoSendNackReduce            (19008, "video_send_nack_reduce"),
    kMcsVideoDecodeFallbackSW          (19009, "video_decode_fallback_sw"),
    kMcsVideoDecodeHWOveruse           (19010, "video_decode_hw_overuse"),
    kMcsVideoSimulcastEncode           (19014, "video_encode_simulcast"),
    kMcsVideoEncodeFallbackSW          (19017, "video_encode_fallback_sw"),
    kMcsVideoDecodeError2              (19018, "video_decode_error2"),
    kMcsVideoEncodeError2              (19019, "video_encode_error2"),
    kMcsVideoSendStreamFirstFrame      (19020, "video_send_stream_first_frame"),

    /**
     * 20201 and 20202 bracket the start and finish of one sync.
     */
    kMcsBwePoorNetwork                 (20000, "bwe_poor_network"),
    kMcsBweMonitor                     (20001, "bwe_monitor"),
    kMcsSyncConfInfoStart              (20201, "sync_conf_info_start"),
    kMcsSyncConfInfoFinish             (20202, "sync_conf_info_finish"),

    //socket.io
    kMcsSocketIoDisconnected           (21000, "socketio_disconnected"),
    /**
     * The socket.io range uses only 21000 and 21001.
     */
    kMcsReloginFailed                  (21001, "relogin_failed"),

    //conference connection
    kMcsSignalDisconnected             (21100, "signal_disconnected"),
    /**
     * Signalling-connection codes run from 21100 to 21107.
     */
    kMcsSignalOnDrop                   (21101, "signal_on_drop"),
    kMcsServerFailoverQuit             (21102, "server_failover_quit"),
    kMcsRemoteProcessDisconnected      (21105, "remote_process_disconnected"),
    kMcsRemoteProcessDeadRequest       (21106, "remote_process_dead_request"),
    kMcsServerReofferFailed            (21107, "server_reoffer_failed"),

    //QosMonitor
    kMcsWarningPoorNetwork             (22000, ""),
    /**
     * The 22xxx network-quality codes run up to 22022.
     */
    kMcsErrorBadNetwork                (22001, ""),
    kMcsWarningCongestionNetwork       (22002, ""),
    kMcsGoodNetwork                    (22003, ""),
    kMcsPoorNetwork                    (22004, ""),
    kMcsBadNetwork                     (22005, ""),
    kMcsNetworkSelected                (22006, "mcs_network_selected"),
    kMcsWarningConnectionPoorNetwork   (22007, "mcs_connection_poor"),
    kMcsWarningMediaPoorNetwork        (22008, "mcs_media_poor"),

    kMcsPoorRemoteNetwork              (22009, ""),
    kMcsGoodRemoteNetwork              (22010, ""),
    /**
     * The capital-K spelling is part of this constant's name and of KMcsUserNetworkStats, so
     * references must use it exactly.
     */
    KMcsRemoteNetworkCutoff            (22011, ""),
    kMcsRemoteNetworkStats             (22012, "mcs_remote_network_stats"),
    KMcsUserNetworkStats               (22013, ""),
    kMcsHighLossNetwork                (22014, ""),  /*丢包率过高时使用*/
    kMcsNetworkInterfaceUpdate         (22015, ""),  /*遍历网络接口事件*/
    kMcsDownlinkNetworkStats           (22016, ""),  /*下行多路数据状态*/
    kMcsPauseLowLevelUpTcpRequest      (22017, ""),  /*暂停低优先级的subscribe流*/
    kMcsResumeLowLevelUpTcpRequest      (22018, ""),  /*恢复低优先级的subscribe流*/
    kMcsNetworkUplinkQualityReport      (22022, "network_uplink_quality_report"),

    //ABTest
    kMcsABTestStats                    (20101, ""),
    /**
     * The A/B test codes sit numerically between the 20001 and 20201 constants, even though they
     * are declared here.
     */
    kMcsConsistencyProtectException    (20102, ""),

    kMcsThreadBlocked                  (23000, "mcs_thread_blocked"),

    //server room join error
    kMcsServerRoomNotExistError        (30100, "room_not_exist"),    // 房间不存在
    /**
     * Server room join errors occupy 30100 to 30104.
     */
    kMcsServerRoomDBTimeoutError       (30101, "db_timeout"),        // db 操作超时
    kMcsServerRoomExitingError         (30102, "room_exiting"),      // 房间关闭中
    kMcsServerRoomIdIllegalError       (30103, "room_id_illegal"),   // 房间id格式不合法
    kMcsServerRoomInternalError        (30104, "room_internal_error"),   // 服务内部错误


    kMcsQualityMonitorStatistics       (70000, "quality_monitor_statistics"),
    /**
     * 70000 and 70001 are neighbouring statistics codes.
     */
    kMcsStreamMonitorStatistics        (70001, "quality_monitor_statistics"),


    kMcsSFUAddSSRC                     (90000, ""),     // sfu 回调新增流
    /**
     * The semicolon ends the constant list; everything below is shared by every constant.
     */
    kMcsSFURemoveSSRC                  (90001, "");     // sfu 回调删除流

    /**
     * Set once by the constructor. The enum has no setters, so the value is fixed for each
     * constant.
     */
    private int code;
    private String msg;
    /**
     * The enum constructor is implicitly private and runs once per constant when the enum class
     * initialises.
     */
    McsCode(int code, String msg) {
        this.code = code;
        this.msg = msg;

    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
