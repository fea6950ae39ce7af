/*
 * Drives the singleton minutes engine against the local server. A listener records every state the
 * engine reports, so each test can check their order. setUp resets the server and registers the
 * listener; tearDown unloads "m1" under the test's tag and removes the listener, because the
 * engine is shared across tests. The tests cover loading and tag-scoped unloading, a missing
 * record, the word mark that follows playback time, the skip range built from audio segments, and
 * plugins bound to a loaded record.
 */
package com.alibaba.dingtalk.flashminutes.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine.FlashMinutesState;
import com.alibaba.dingtalk.flashminutes.engine.skipblank.FlashMinutesSkipBlankState;
import com.alibaba.dingtalk.flashminutes.engine.skipblank.IFlashMinutesSkipBlankSegmentService;
import com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentModel;
import com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentsResponse;
import com.alibaba.dingtalk.flashminutes.engine.words.dataprovider.IFlashMinutesWordsDataProvider;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSentenceModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesWordModel;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import unnamed.BaseBehavior;
import unnamed.FlashMinutesPluginManager;
import unnamed.FlashMinutesSpeedPresenter;

/** The minutes engine: loading a record from the server, its states, the transcript's word sync and the blank segments' skip range. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesEngineTest {
    /**
     * The caller identity passed to load and unload. Only an unload with this same object releases
     * the record.
     */
    private final Object tag = new Object();
    private final List<FlashMinutesState> states = new ArrayList<>();
    /**
     * Keeps only the new state of each change, so the list reads as a sequence such as Loading,
     * Loaded, Init.
     */
    private final FlashMinutesEngine.OnEngineStateChangeListener listener = (oldState, newState) -> states.add(newState);
    private FlashMinutesEngine engine;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        engine = FlashMinutesEngine.getInstance();
        engine.addOnStateListener(listener);
    }

    @After
    public void tearDown() {
        engine.unloadFlashMinutes("m1", tag);
        engine.removeOnStateListener(listener);
    }

    private static MinutesLinkModel link(String id, String type) {
        MinutesLinkModel link = new MinutesLinkModel();
        link.linkId = id;
        link.type = type;
        return link;
    }

    /**
     * The record has a doc detail with no type and one link, "l1". The first test checks that
     * getLinks puts the doc detail first, typed "minutes", ahead of "l1".
     */
    private void storeMeeting() {
        PortalTaskModel record = new PortalTaskModel();
        record.uuid = "m1";
        record.bizType = FlashMinutesBizType.Meeting.getType();
        record.docDetail = link("doc", null);
        record.links = new ArrayList<>(Arrays.asList(link("l1", "doc")));
        LocalServer.getInstance().table("minutes").put("m1", record);
    }

    @Test
    public void loadsTheRecordWithItsDocFirstAndUnloadsOnlyForItsCaller() {
        storeMeeting();
        engine.loadFlashMinutes("m1", null, null, tag);
        // Loading is already recorded when the load call returns, before the looper runs. Loaded
        // comes only after idling.
        assertEquals(FlashMinutesState.Loading, states.get(0));
        ShadowLooper.idleMainLooper();

        assertEquals(FlashMinutesState.Loaded, states.get(1));
        IFlashMinutes minutes = engine.getFlashMinutes();
        assertEquals("m1", minutes.getUniqueInfo().getUuid());
        assertEquals("doc", minutes.getLinks().get(0).linkId);
        assertEquals("minutes", minutes.getLinks().get(0).type);
        assertEquals("l1", minutes.getLinks().get(1).linkId);

        // An unload with a foreign tag reports nothing, so the count stays at 2. The owner's
        // unload then returns the engine to Init.
        engine.unloadFlashMinutes("m1", new Object());
        assertEquals(2, states.size());
        engine.unloadFlashMinutes("m1", tag);
        assertEquals(FlashMinutesState.Init, states.get(2));
    }

    @Test
    public void aRecordTheServerDoesNotHaveIsDeleted() {
        // Nothing is stored under "gone", so the load ends in Deleted rather than Loaded, and the
        // engine holds no minutes.
        engine.loadFlashMinutes("gone", null, null, tag);
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList(FlashMinutesState.Loading, FlashMinutesState.Deleted), states);
        assertNull(engine.getFlashMinutes());
    }

    @Test
    public void playbackMarksTheWordThatPlaysNow() {
        storeMeeting();
        engine.loadFlashMinutes("m1", null, null, tag);
        ShadowLooper.idleMainLooper();
        // Works on the minutes loaded just above, so the record must be loaded before the provider
        // is fetched.
        IFlashMinutesWordsDataProvider words = engine.getFlashMinutes().getWordsMarkDataService();
        // The paragraph text "abcde" is split into w1 "ab" at 0–1000 ms and w2 "cde" at 1000–2000
        // ms. At 1500 ms, w2 plays; it starts at offset 2, after "ab", and ends at 5, so one span
        // covers [2,5).
        MinutesParagraphModel paragraph = new MinutesParagraphModel();
        paragraph.uuid = 7L;
        paragraph.uid = "u1";
        paragraph.startTime = 0L;
        paragraph.endTime = 2000L;
        paragraph.paragraph = "abcde";
        MinutesSentenceModel sentence = new MinutesSentenceModel();
        sentence.words = Arrays.asList(word("w1", "ab", 0, 1000), word("w2", "cde", 1000, 2000));
        paragraph.content = Arrays.asList(sentence);
        // The provider is given the paragraph in its item list before the sync runs.
        words.setItemListData(new ArrayList<>(Arrays.asList(paragraph)));
        SpannableString text = new SpannableString("abcde");
        // Binds this text to the paragraph. The marks are later read from this same object.
        words.initWordsSpannableSettings(paragraph, text);

        words.postWordsSyncRunnable(1500);

        assertEquals("w2", words.getCurrentWordsItem().wordId);
        BackgroundColorSpan[] marks = text.getSpans(0, text.length(), BackgroundColorSpan.class);
        // Exactly one mark: the word that plays now. w1 carries no span.
        assertEquals(1, marks.length);
        assertEquals(2, text.getSpanStart(marks[0]));
        assertEquals(5, text.getSpanEnd(marks[0]));
        // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at either edge does not join the mark.
        assertEquals(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, text.getSpanFlags(marks[0]));
    }

    @Test
    public void foundBlankSegmentsBecomeTheSkipRange() {
        storeMeeting();
        AudioSegmentsResponse segments = new AudioSegmentsResponse();
        segments.audioSegmentsStatus = 2;
        // The one segment runs 1000–6000 ms, but the recording is only 5000 ms long. The expected
        // range ends at Pair(5000, false), so the end is cut to the duration.
        segments.durationMilli = 5000;
        AudioSegmentModel blank = new AudioSegmentModel();
        blank.startTime = 1000;
        blank.endTime = 6000;
        segments.audioSegments.add(blank);
        LocalServer.getInstance().table("minutes_audio_segments").put("m1", segments);
        engine.loadFlashMinutes("m1", null, null, tag);
        ShadowLooper.idleMainLooper();

        // The presenter requests the segments, and the idle that follows delivers the result to
        // the skip service.
        new FlashMinutesSpeedPresenter().loadAudioSegments();
        ShadowLooper.idleMainLooper();

        IFlashMinutesSkipBlankSegmentService skip = engine.getFlashMinutes().getSkipBlankSegmentService();
        assertEquals(FlashMinutesSkipBlankState.READY, skip.getSkipState());
        // The range is a list of (time, flag) pairs: true at the segment's start, 1000, and false
        // at the capped end, 5000.
        assertEquals(Arrays.asList(new Pair<>(1000L, true), new Pair<>(5000L, false)), skip.getSkipRange());
    }

    @Test
    public void pluginsAreAttachedToEachLoadedRecordAndDroppedWithIt() {
        storeMeeting();
        // Registers the plugin manager. The test removes it from the engine's listeners at the end
        // itself, because tearDown removes only its own listener.
        FlashMinutesPluginManager.INSTANCE.register();
        engine.loadFlashMinutes("m1", null, null, tag);
        ShadowLooper.idleMainLooper();

        List<BaseBehavior> plugins = FlashMinutesPluginManager.INSTANCE.getPlugins();
        // A loaded meeting gets two plugins, each bound to the same minutes instance the engine
        // holds.
        assertEquals(2, plugins.size());
        for (BaseBehavior plugin : plugins) {
            assertSame(engine.getFlashMinutes(), plugin.getFlashMinutes());
        }
        engine.unloadFlashMinutes("m1", tag);
        // Unloading sets the plugin list to null rather than leaving it empty.
        assertNull(FlashMinutesPluginManager.INSTANCE.getPlugins());
        engine.removeOnStateListener(FlashMinutesPluginManager.INSTANCE);
    }

    /**
     * A transcript word with its id, text and time span in milliseconds.
     */
    private static MinutesWordModel word(String id, String text, long start, long end) {
        MinutesWordModel word = new MinutesWordModel();
        word.wordId = id;
        word.word = text;
        word.startTime = start;
        word.endTime = end;
        return word;
    }
}
