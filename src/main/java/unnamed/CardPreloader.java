/*
 * Preloads interactive-card data for a batch of chat messages before they are handed to a
 * PreloadCallback, racing the load against a 200 ms timeout. preloadCardsWithTimeout posts the
 * timeout on the main handler and calls preloadCards. preloadCards turns messages with a positive
 * card id that are not yet in messageCardCache into request objects, or into preload items
 * carrying a render context when the gray switch is on. A feature flag then picks
 * WaveCardController or CardController to load them. Every loader outcome and the timeout end in
 * onPreloadComplete, where completedTimeouts lets only the first arrival per timeout runnable mark
 * messages read, cancel the timeout, optionally pre-render and deliver msgs.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.CardLoadListener;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.wukong.NoProgressCallback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class CardPreloader {
    /**
     * Whenever AndroidInstantRuntime.support accepts a method's id, that method passes its
     * arguments to ipc$dispatch and returns that result instead of running its own body; every
     * method below except notifyPreloadComplete starts this way.
     */
    private static transient IpChange $ipChange;

    /**
     * Set of messages already turned into a card request; only keys matter and every stored value
     * is null. Both builders skip a message found here, so a message is requested again only after
     * it leaves the map. Lookups depend on Message equality and hashing.
     */
    public static final Map<Message, Void> messageCardCache = new HashMap<>();
    /**
     * Uptime timestamp stored by setPreloadStartTime and compared with SystemClock.uptimeMillis; 0
     * means no pending measurement, and preloadCardsWithTimeout resets it to 0 after logging once.
     */
    public static long preloadStartTime = 0;

    /**
     * Timeout runnables whose preload has already completed. The synchronized wrapper makes the
     * put in onPreloadComplete an atomic check-and-set between the timeout and a loader callback,
     * and weak keys let finished runnables be collected.
     */
    private static final Map<Runnable, Boolean> completedTimeouts = Collections.synchronizedMap(new WeakHashMap<Runnable, Boolean>());

    /**
     * Returns null for a null list, otherwise a possibly empty list with one request per new card
     * message. Null entries, cached messages and messages whose card id is not positive are
     * skipped. Each accepted message is added to messageCardCache, so a second call with the same
     * list returns an empty list.
     */
    public static List<CardRequestObject> buildCardRequests(List<Message> msgs) {
       IpChange ipChange = $ipChange;
       if (AndroidInstantRuntime.support(ipChange, "684768788")) {
           return (List)ipChange.ipc$dispatch("684768788", new Object[]{msgs});
       } else if (msgs == null) {
           return null;
       } else {
           List<CardRequestObject> results = new ArrayList<>();

           Iterator iterator = msgs.iterator();

           while(iterator.hasNext()) {
               Message msg = (Message)iterator.next();
               if (msg != null && !messageCardCache.containsKey(msg)) {
                   // Stays 0 for messages that are not interactive cards, so the cardId > 0 test
                   // below filters those out as well.
                   long cardId = 0L;
                   if (MessageTypes.isInteractiveCardMessage(msg)) {
                       MessageContent.InteractiveCardContent content = (MessageContent.InteractiveCardContent)msg.messageContent();
                       cardId = content.getCardId();
                   }

                   if (cardId > 0L) {
                       CardRequestObject request = CardRequestFactory.create(cardId, msg);
                       results.add(request);
                       // Cached only after a request was built, so a card message with id 0 is not
                       // cached and is examined again on later calls.
                       messageCardCache.put(msg, null);
                   }
               }
           }

           return results;
       }
   }

    /**
     * Applies the same filtering and caching as buildCardRequests, but wraps each request in a
     * CardPreloadItem together with the message's render-context string. msgs must not be null,
     * and the returned list is never null.
     */
    public static List<CardPreloadItem> buildCardWrappers(@NonNull List<Message> msgs) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2116436015")) {
            return (List)ipChange.ipc$dispatch("2116436015", new Object[]{msgs});
        }
        ArrayList<CardPreloadItem> results = new ArrayList<>();

        for (Message msg : msgs) {
            if (msg != null && !messageCardCache.containsKey(msg)) {
                long cardId = 0L;
                if (MessageTypes.isInteractiveCardMessage(msg)) {
                    MessageContent.InteractiveCardContent content = (MessageContent.InteractiveCardContent)msg.messageContent();
                    cardId = content.getCardId();
                }

                if (cardId > 0L) {
                    CardRequestObject request = CardRequestFactory.create(cardId, msg);
                    CardPreloadItem item = new CardPreloadItem();
                    item.requestObject = request;
                    item.extraJson = InteractiveCardPreloader.toRenderContextString(msg);
                    results.add(item);
                    messageCardCache.put(msg, null);
                }
            }
        }

        return results;
    }

    /**
     * Loads through WaveCardController, passing the preload items to the V2 call when
     * cardPreloadItems is non-null and the bare requests otherwise. Success and failure both end
     * in notifyPreloadComplete, so the callback receives msgs either way; failure only changes the
     * log and the tracker bucket.
     */
    public static void preloadCardsFromCache(final long startTime, final boolean needMarkRead, final List<Message> msgs, final PreloadCallback preloadCallback, final Conversation conversation, final Runnable timeoutRunnable, final List<CardRequestObject> cardObjs, List<CardPreloadItem> cardPreloadItems) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-4605908")) {
            ipChange.ipc$dispatch("-4605908", new Object[]{startTime, needMarkRead, msgs, preloadCallback, conversation, timeoutRunnable, cardObjs, cardPreloadItems});
        } else {
            // Wall-clock start used only for the cost log, separate from startTime, which is an
            // uptime value used for the height stats.
            final long callStartTime = System.currentTimeMillis();
            // Tracker start and record calls are paired and happen only when a callback is waiting
            // for the result.
            if (preloadCallback != null) {
                PreloadTracker.getInstance().start("message");
            }

            final CardLoadListener loadListener = new CardLoadListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onLoaded(int loadType) {
                    IpChange listenerChange = $ipChange;
                    if (AndroidInstantRuntime.support(listenerChange, "1138951641")) {
                        listenerChange.ipc$dispatch("1138951641", new Object[]{this, loadType});
                    } else {
                        // loadSize logs cardObjs.size(), not loadType.
                        CardLog.log(new Object[]{"card pre load end, cost time:", String.valueOf(System.currentTimeMillis() - callStartTime), ", allSize:", cardObjs.size(), ", loadSize:", cardObjs.size()});
                        if (preloadCallback != null) {
                            // Recorded under the database bucket with the number of requests sent.
                            PreloadTracker.getInstance().record("message", "database", cardObjs.size());
                        }

                        CardPreloader.notifyPreloadComplete(startTime, needMarkRead, msgs, preloadCallback, conversation, timeoutRunnable);
                    }
                }

                @Override
                public void onFailed(String code, String message) {
                    IpChange listenerChange = $ipChange;
                    if (AndroidInstantRuntime.support(listenerChange, "-718515130")) {
                        listenerChange.ipc$dispatch("-718515130", new Object[]{this, code, message});
                    } else {
                        ImLogger.error("CardPreLoadUtil", new Object[]{"preload() error, code time:", code, ", message:", message});
                        if (preloadCallback != null) {
                            PreloadTracker.getInstance().record("message", "fail", cardObjs.size());
                        }

                        CardPreloader.notifyPreloadComplete(startTime, needMarkRead, msgs, preloadCallback, conversation, timeoutRunnable);
                    }
                }
            };
            // From preloadCards, cardPreloadItems is non-null exactly when the gray switch is on,
            // because buildCardWrappers never returns null, so this branch follows
            // ImGrayUtil.isGetCardDataOptEnabled.
            if (cardPreloadItems != null) {
                WaveCardController.preLoadCardsV2(cardPreloadItems, loadListener);
            } else {
                WaveCardController.preLoadCards(cardObjs, loadListener);
            }

        }
    }

    /**
     * Loads through CardController, whose listener reports one of three outcomes: everything
     * already in memory, cards read from the database together with a found count, or failure.
     * Each outcome is logged, recorded under its own tracker bucket, and then completes the
     * preload with the same arguments.
     */
    public static void preloadCardsFromDb(final long startTime, final boolean needMarkRead, final List<Message> msgs, final PreloadCallback preloadCallback, final Conversation conversation, final Runnable timeoutRunnable, final List<CardRequestObject> cardObjs) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1435490494")) {
            ipChange.ipc$dispatch("-1435490494", new Object[]{startTime, needMarkRead, msgs, preloadCallback, conversation, timeoutRunnable, cardObjs});
        } else {
            final long callStartTime = System.currentTimeMillis();
            if (preloadCallback != null) {
                PreloadTracker.getInstance().start("message");
            }

            CardController.preLoadCards(cardObjs, new CardLoadListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onAllInMemory() {
                    IpChange listenerChange = $ipChange;
                    if (AndroidInstantRuntime.support(listenerChange, "-1693124279")) {
                        listenerChange.ipc$dispatch("-1693124279", new Object[]{this});
                    } else {
                        CardLog.log(new Object[]{"card pre load end from memory, cost time:", String.valueOf(System.currentTimeMillis() - callStartTime), ", size:", cardObjs.size()});
                        if (preloadCallback != null) {
                            // Memory bucket, counting every requested card.
                            PreloadTracker.getInstance().record("message", "memory", cardObjs.size());
                        }

                        CardPreloader.notifyPreloadComplete(startTime, needMarkRead, msgs, preloadCallback, conversation, timeoutRunnable);
                    }
                }

                @Override
                public void onLoadedFromDb(int foundCount) {
                    IpChange listenerChange = $ipChange;
                    if (AndroidInstantRuntime.support(listenerChange, "613903700")) {
                        listenerChange.ipc$dispatch("613903700", new Object[]{this, foundCount});
                    } else {
                        // foundCount may be below cardObjs.size() when some cards were not in the
                        // database; both numbers are logged.
                        CardLog.log(new Object[]{"card pre load end from db, cost time:", String.valueOf(System.currentTimeMillis() - callStartTime), ", allSize:", cardObjs.size(), ", loadSize:", foundCount});
                        if (preloadCallback != null) {
                            // Records cardObjs.size(), the number requested, rather than
                            // foundCount.
                            PreloadTracker.getInstance().record("message", "database", cardObjs.size());
                        }

                        CardPreloader.notifyPreloadComplete(startTime, needMarkRead, msgs, preloadCallback, conversation, timeoutRunnable);
                    }
                }

                @Override
                public void onFailed(String code, String message) {
                    IpChange listenerChange = $ipChange;
                    if (AndroidInstantRuntime.support(listenerChange, "251065893")) {
                        listenerChange.ipc$dispatch("251065893", new Object[]{this, code, message});
                    } else {
                        ImLogger.error("CardPreLoadUtil", new Object[]{"preload() error, code time:", code, ", message:", message});
                        if (preloadCallback != null) {
                            PreloadTracker.getInstance().record("message", "fail", cardObjs.size());
                        }

                        CardPreloader.notifyPreloadComplete(startTime, needMarkRead, msgs, preloadCallback, conversation, timeoutRunnable);
                    }
                }
            });
        }
    }

    /**
     * Finishes a preload and does nothing when preloadCallback is null. It can be reached both
     * from the timeout and from a load callback. Only the first of these for a given timeout
     * delivers msgs; a later one returns early.
     */
    public static void onPreloadComplete(long startTime, boolean needMarkRead, final List<Message> msgs, final PreloadCallback preloadCallback, final Conversation conversation, @Nullable Runnable timeoutRunnable) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1786175130")) {
            ipChange.ipc$dispatch("-1786175130", new Object[]{startTime, needMarkRead, msgs, preloadCallback, conversation, timeoutRunnable});
        } else if (preloadCallback != null) {
            // put returns the previous value, so a non-null result means the timeout or a loader
            // callback already completed this preload and this call stops. The first caller stores
            // TRUE and continues. With a null runnable there is no guard, and every call
            // continues.
            if (timeoutRunnable != null && completedTimeouts.put(timeoutRunnable, Boolean.TRUE) != null) {
                return;
            }
            // Messages are marked read before any rendering, whatever needMarkRead is.
            SecretReadStatusSync.markReadMessages(conversation, msgs);
            if (timeoutRunnable != null) {
                // Stops a pending timeout. When the timeout itself is the caller, it has already
                // left the queue and nothing is removed.
                MainHandler2.getInstance().removeCallbacks(timeoutRunnable);
            }

            // Only with needMarkRead are card messages pre-rendered before delivery; otherwise
            // msgs go straight to the callback.
            if (needMarkRead) {
                // If the selection yields no messages to render, stats are recorded and msgs is
                // delivered at once.
                final List<Message> displayMessages = InteractiveCardPreloader.selectPreloadMessages(false, msgs);
                if (CollectionUtils5.isEmpty(displayMessages)) {
                    // Every delivery path records the uptime since startTime with the same false
                    // flag.
                    CardHeightStats.getInstance().record(false, SystemClock.uptimeMillis() - startTime);
                    preloadCallback.onMessagesLoaded(msgs);
                    return;
                }

                final long renderStartTime = SystemClock.uptimeMillis();
                CardLog.log(new Object[]{"onPreLoadComplete start msg size:", msgs.size(), ", card size:", displayMessages.size()});
                // Delivery waits for preRender. Success and exception both deliver the full msgs
                // list, not only displayMessages, so a render failure only changes timing.
                CardRenderManager.Holder.getInstance().preRender(true, displayMessages, new NoProgressCallback<Void>() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onSuccess(Void aVoid) {
                        IpChange callbackChange = $ipChange;
                        if (AndroidInstantRuntime.support(callbackChange, "1514577600")) {
                            callbackChange.ipc$dispatch("1514577600", new Object[]{this, aVoid});
                        } else {
                            CardHeightStats.getInstance().record(false, SystemClock.uptimeMillis() - startTime);
                            CardLog.log(new Object[]{"onPreLoadComplete onSuccess, cost:" + (SystemClock.uptimeMillis() - renderStartTime)});
                            preloadCallback.onMessagesLoaded(msgs);
                        }
                    }

                    @Override
                    public void onException(String code, String reason) {
                        IpChange callbackChange = $ipChange;
                        if (AndroidInstantRuntime.support(callbackChange, "41436065")) {
                            callbackChange.ipc$dispatch("41436065", new Object[]{this, code, reason});
                        } else {
                            CardHeightStats.getInstance().record(false, SystemClock.uptimeMillis() - startTime);
                            CardLog.log(new Object[]{"CardRenderPreloadManager onException code:", code, ", reason:", reason});
                            preloadCallback.onMessagesLoaded(msgs);
                        }
                    }
                });
            } else {
                CardHeightStats.getInstance().record(false, SystemClock.uptimeMillis() - startTime);
                preloadCallback.onMessagesLoaded(msgs);
            }

        }
    }

    /**
     * Entry point. It arms a 200 ms timeout and then starts the load, and whichever reaches
     * onPreloadComplete first delivers msgs. A load finishing at 150 ms cancels the timeout. A
     * load finishing at 300 ms finds the runnable already in completedTimeouts and returns without
     * a second delivery.
     */
    public static void preloadCardsWithTimeout(final long startTime, boolean needMarkRead, final List<Message> msgs, final PreloadCallback preloadCallback, final Conversation conversation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1089356222")) {
            ipChange.ipc$dispatch("-1089356222", new Object[]{startTime, needMarkRead, msgs, preloadCallback, conversation});
        } else {
            // Logs the time since setPreloadStartTime once, then clears it so later preloads do
            // not log it again.
            if (preloadStartTime > 0L) {
                CardLog.log(new Object[]{"chatmsgactivity preload cost:" + (SystemClock.uptimeMillis() - preloadStartTime)});
                preloadStartTime = 0L;
            }

            final Runnable timeoutRunnable = new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    IpChange runnableChange = $ipChange;
                    if (AndroidInstantRuntime.support(runnableChange, "1734237391")) {
                        runnableChange.ipc$dispatch("1734237391", new Object[]{this});
                    } else {
                        // conversation must be non-null here, since its id is read when the
                        // timeout fires.
                        ImLogger.error("CardPreLoadUtil", new Object[]{"card pre load fail, cid:", conversation.conversationId()});
                        // Passes this, the same runnable the loader listeners hold, so both paths
                        // use one key in completedTimeouts.
                        CardPreloader.notifyPreloadComplete(startTime, needMarkRead, msgs, preloadCallback, conversation, this);
                    }
                }
            };
            // Posted before preloadCards so that a synchronous completion, such as having no cards
            // to load, can already remove it.
            MainHandler2.getInstance().postDelayed(timeoutRunnable, 200L);
            preloadCards(startTime, needMarkRead, msgs, preloadCallback, conversation, timeoutRunnable);
        }
    }

    /**
     * Builds requests from msgs, then either completes at once when there is nothing to load or
     * hands the requests to one of the two loaders. When called directly with a null
     * timeoutRunnable, no completion guard applies.
     */
    public static void preloadCards(long startTime, boolean needMarkRead, List<Message> msgs, PreloadCallback preloadCallback, Conversation conversation, Runnable timeoutRunnable) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1497977228")) {
            ipChange.ipc$dispatch("1497977228", new Object[]{startTime, needMarkRead, msgs, preloadCallback, conversation, timeoutRunnable});
        } else {
            List<CardRequestObject> cardObjs = null;
            List<CardPreloadItem> cardPreloadItems = null;
            // With the gray switch on, the requests are taken from the preload items, so both
            // lists have the same order and size, and the items also go on to the cache loader.
            if (ImGrayUtil.isGetCardDataOptEnabled()) {
                cardPreloadItems = buildCardWrappers(msgs);
                if (cardPreloadItems != null) {
                    cardObjs = new ArrayList<>();

                    for(CardPreloadItem item : cardPreloadItems) {
                        cardObjs.add(item.requestObject);
                    }
                }
            } else {
                // buildCardRequests returns null for null msgs.
                cardObjs = buildCardRequests(msgs);
            }

            // Nothing new to load, for example when every card message is already cached: complete
            // right away, which also cancels the timeout.
            if (CollectionUtils4.isEmpty(cardObjs)) {
                onPreloadComplete(startTime, needMarkRead, msgs, preloadCallback, conversation, timeoutRunnable);
            } else {
                CardLog.log(new Object[]{"card pre load start. size=", cardObjs.size()});
                // The platform flag picks the WaveCardController loader; otherwise CardController
                // is used, which takes only the bare requests.
                if (CardFeatureFlags.isPlatformEnabled()) {
                    preloadCardsFromCache(startTime, needMarkRead, msgs, preloadCallback, conversation, timeoutRunnable, cardObjs, cardPreloadItems);
                } else {
                    preloadCardsFromDb(startTime, needMarkRead, msgs, preloadCallback, conversation, timeoutRunnable, cardObjs);
                }
            }

        }
    }
    /**
     * Forwarder used by the listeners and the timeout. Unlike the other methods it has no IpChange
     * check, and it takes a raw List.
     */
    public static void notifyPreloadComplete(long startTime, boolean needMarkRead, List msgs, PreloadCallback preloadCallback, Conversation conversation, Runnable timeoutRunnable) {
        onPreloadComplete(startTime, needMarkRead, msgs, preloadCallback, conversation, timeoutRunnable);
    }

    /**
     * Stores the uptime timestamp that the next preloadCardsWithTimeout logs and clears.
     */
    public static void setPreloadStartTime(long time) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "124190150")) {
            ipChange.ipc$dispatch("124190150", new Object[]{time});
        } else {
            preloadStartTime = time;
        }
    }


}
