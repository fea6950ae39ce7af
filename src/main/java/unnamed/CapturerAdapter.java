package unnamed;

import com.alibaba.android.mozisdk.mozi.client.capture.MoziCapturer;

import owt.base.VideoCapturer;

/** A client's capturer as the video source of a publish channel. */
public class CapturerAdapter implements VideoCapturer {
    public final MoziCapturer capturer;

    public CapturerAdapter(MoziCapturer capturer) {
        this.capturer = capturer;
    }
}
