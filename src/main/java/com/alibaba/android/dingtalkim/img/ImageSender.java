/*
 * Sends picked photos as chat image messages on a background thread, one at a time, with a
 * half-second pause after each. sendPictures records a click event and calls the optional listener
 * on the caller's thread, then calls it again on the worker thread at the start and after the
 * loop. Each image goes through ChatMessageSender, either by URL alone or with its original URL
 * and file name, depending on the send mode. The activity, sender and send mode are fixed at
 * construction, and the listener can be replaced at any time.
 */
package com.alibaba.android.dingtalkim.img;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.imtools.ChatMessageSender;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.doraemon.utils.Preconditions;
import com.alibaba.laiwang.photokit.picker.PhotoPickResult;
import com.alibaba.laiwang.photokit.utils.ImageUtils;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityUtils;
import unnamed.CallbackWrapper;
import unnamed.ErrorLog;
import unnamed.ImGrayUtil;

public final class ImageSender {
   private static transient IpChange $ipChange;
   public final Activity activity;
   public final ChatMessageSender messageSender;
   public final boolean directSend;
   @Nullable
   public OnPictureSendListener listener;
   /**
    * Read once when the instance is created. Together with saveOriginal, it decides whether
    * sensitive info is removed from an image before a non-direct send.
    */
   public final boolean originalEnabled = ImGrayUtil.isRemoveImageSensitiveInfoEnabled();

   public ImageSender(@NonNull Activity activity, @NonNull ChatMessageSender sender, boolean directSend) {
      this.activity = (Activity)Preconditions.checkNotNull(activity);
      this.messageSender = (ChatMessageSender)Preconditions.checkNotNull(sender);
      this.directSend = directSend;
   }

   public void sendPictures(boolean origin, final boolean saveOriginal, final List<PhotoPickResult> results) {
      if (AndroidInstantRuntime.support($ipChange, "-1271024572")) {
         $ipChange.ipc$dispatch("-1271024572", new Object[]{this, origin, saveOriginal, results});
      } else if (results != null && !results.isEmpty()) {
         Map<String, String> params = new HashMap();
         params.put("count", Integer.toString(results.size()));
         params.put("origin", origin ? "true" : "false");
         CallbackWrapper.getTracker().customEvent("chat_photo_button_quicksend_click", params);
         if (this.listener != null) {
            this.listener.oBeforeSendPictures(results);
         }

         ActivityUtils.createThread(ChatMsgActivity.class.getName()).start(new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
               if (AndroidInstantRuntime.support($ipChange, "-955581429")) {
                  $ipChange.ipc$dispatch("-955581429", new Object[]{this});
               } else if (ActivityUtils.isActivityAlive(ImageSender.this.activity)) {
                  if (ImageSender.this.listener != null) {
                     ImageSender.this.listener.onStartSendPictures(results);
                  }

                  // The copy only supplies the count for the multi-image event, which fires when
                  // more than one picture is picked. The loop below reads results directly.
                  List<PhotoPickResult> messages = new ArrayList(results);
                  if (messages.size() > 1) {
                     Map<String, String> params = new HashMap();
                     params.put("count", String.valueOf(messages.size()));
                     CallbackWrapper.getTracker().uploadClickPropsWithSpmD("chat_send_image", params);
                  }

                  // The loop stops as soon as canSend() returns false, and the pictures left over
                  // are not sent. Null entries are skipped with no statistics and no pause.
                  for(int i = 0; i < results.size() && ImageSender.this.messageSender != null && ImageSender.this.messageSender.canSend(); ++i) {
                     PhotoPickResult result = (PhotoPickResult)results.get(i);
                     if (result != null) {
                        ImageSender.this.startSendStatistics();
                        // local is 0 only for a compressed image sent with origin false. For
                        // example, origin=false with isCompressed=true gives 0, while origin=true
                        // always gives 1.
                        int local = !origin && result.isCompressed ? 0 : 1;
                        if (ImageSender.this.directSend) {
                           ImageSender.this.messageSender.sendImageDirectly(result.url, local);
                        } else {
                           if (saveOriginal && ImageSender.this.originalEnabled) {
                              ImageUtils.removeSensitiveInfo(result.url);
                           }

                           // When no originUrl is set, the sent URL is used as the original and is
                           // written back into the caller's result object.
                           if (TextUtils.isEmpty(result.originUrl)) {
                              result.originUrl = result.url;
                           }

                           ImageSender.this.messageSender.sendImage(result.url, result.originUrl, result.fileName, local);
                        }

                        try {
                           // Pauses 500 ms after each image that is sent, so three images keep the
                           // thread sleeping for about 1.5 s. An interrupt ends only the current
                           // pause, and sending goes on.
                           Thread.sleep(500L);
                        } catch (InterruptedException ignored) {
                        }
                     }
                  }

                  // Fires after the loop, including when canSend() stopped it early.
                  if (ImageSender.this.listener != null) {
                     ImageSender.this.listener.onPostSendPictures(results);
                  }

               }
            }
         });
      }
   }

   /**
    * Starts the offline and online duration timers named sendImage and logs the start time. It
    * runs once for each non-null picture, just before that picture is sent.
    */
   public final void startSendStatistics() {
      if (AndroidInstantRuntime.support($ipChange, "1212219030")) {
         $ipChange.ipc$dispatch("1212219030", new Object[]{this});
      } else {
         Statistics statistics = (Statistics)Doraemon.getArtifact("STATISTICS");
         statistics.startOffLineDurationStatistics("sendImage");
         statistics.startDurationStatistics("DD", "sendImage", "totalTime");
         ErrorLog.error("sendImage", "sending(发送图片-图片成功) start :" + System.currentTimeMillis());
      }
   }

   /**
    * Returns this so the call can be chained. Passing null turns off all later listener calls.
    */
   public ImageSender setPictureSendListener(OnPictureSendListener listener) {
      if (AndroidInstantRuntime.support($ipChange, "670552069")) {
         return (ImageSender)$ipChange.ipc$dispatch("670552069", new Object[]{this, listener});
      } else {
         this.listener = listener;
         return this;
      }
   }

   public interface OnPictureSendListener {
      void oBeforeSendPictures(List<PhotoPickResult> results);

      void onStartSendPictures(List<PhotoPickResult> results);

      void onPostSendPictures(List<PhotoPickResult> results);
   }

   /**
    * A listener whose three callbacks do nothing apart from the forwarding check.
    */
   public static class NoOpPictureSendListener implements OnPictureSendListener {
      private static transient IpChange $ipChange;

      public NoOpPictureSendListener() {
      }

      @Override
      public void oBeforeSendPictures(List<PhotoPickResult> results) {
         if (AndroidInstantRuntime.support($ipChange, "1397275956")) {
            $ipChange.ipc$dispatch("1397275956", new Object[]{this, results});
         }

      }

      @Override
      public void onStartSendPictures(List<PhotoPickResult> results) {
         if (AndroidInstantRuntime.support($ipChange, "-895442529")) {
            $ipChange.ipc$dispatch("-895442529", new Object[]{this, results});
         }

      }

      @Override
      public void onPostSendPictures(List<PhotoPickResult> results) {
         if (AndroidInstantRuntime.support($ipChange, "-2085702991")) {
            $ipChange.ipc$dispatch("-2085702991", new Object[]{this, results});
         }

      }
   }
}
