/*
 * Drives a Durbo "dx" node's component through one sequence on a Robolectric activity. It sets a
 * template and expects createView to fail, routes template events through handleEvent and
 * receivedControlEvent to a recording delegate, builds the render data with buildDxData, and
 * finally checks that the component and the test share one engine from MiniWidgetEngineManager
 * until both release it.
 */
package com.alibaba.android.dingtalk.wave.card.durbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.DXRuntimeContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardRequest;
import unnamed.MiniWidgetEngineManager;
import unnamed.TemplateInfo;

/** A Durbo "dx" node's component: no template renders here; the template's events reach the card. */
@RunWith(RobolectricTestRunner.class)
public class DurboDXComponentTest {

    @Test
    public void withoutATemplateNothingRendersAndTheTemplatesEventsReachTheCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DurboDXComponent component = new DurboDXComponent(activity);
        // The two assertions that follow read the name and version set here back from the
        // component's templateItem.
        component.setTemplateInfo(new TemplateInfo().setName("vote_dx").setVersion(3).setUrl("https://dx.example/vote.zip"));
        assertEquals("vote_dx", component.templateItem.c);
        assertEquals(3L, component.templateItem.a);
        // the engine holds no template
        assertFalse(component.createView());

        List<Object> heard = new ArrayList<>();
        // The delegate appends every callback argument to heard, so the assertions below can check
        // both how many calls were made and their order.
        component.setDelegate(new NativeEventHandler.IDelegate() {
            @Override
            public void onDXEventToDurboSchemaEvent(Context context, CardRequest cardRequest) {
                heard.add(context);
                heard.add(cardRequest);
            }

            @Override
            public void onDXRequestLayoutEvent() {
                heard.add("layout");
            }
        });
        JSONObject emitted = JSON.parseObject("{\"eventType\":\"onTap\",\"arguments\":{\"vote\":\"yes\"}}");
        component.handleEvent("dtEmitEvent", null, new Object[]{emitted}, new DXRuntimeContext(activity));
        // Only "dtEmitEvent" is expected to reach the delegate, so this second call with the same
        // payload must add nothing to heard.
        component.handleEvent("otherEvent", null, new Object[]{emitted}, new DXRuntimeContext(activity));
        component.receivedControlEvent(null);
        // Three entries: the context and the CardRequest from the single dtEmitEvent, then
        // "layout" from receivedControlEvent.
        assertEquals(3, heard.size());
        // The delegate receives the activity that the DXRuntimeContext was built on, not some
        // other context.
        assertSame(activity, heard.get(0));
        // The emitted JSON's eventType and arguments are copied into the CardRequest unchanged.
        assertEquals("onTap", ((CardRequest) heard.get(1)).eventType);
        assertEquals("yes", ((CardRequest) heard.get(1)).arguments.getString("vote"));
        assertEquals("layout", heard.get(2));

        // the render data carries the card's data, its sizes and the client's colour scheme
        JSONObject dxData = component.buildDxData(JSON.parseObject("{\"title\":\"Lunch?\"}"), "match_parent", "match_content",
                View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
        // The card's own data is nested two levels down, under data and then cardData.
        assertEquals("Lunch?", dxData.getJSONObject("data").getJSONObject("cardData").getString("title"));
        // An EXACTLY 320 width spec comes out as the string "320.0", while the raw 0 height spec
        // leaves height unset, so it reads back null.
        assertEquals("320.0", dxData.getJSONObject("durbo").getString("width"));
        assertNull(dxData.getJSONObject("durbo").getString("height"));
        assertEquals("light", dxData.getString("color"));

        // the component's engine is the context's shared one, until it lets go
        assertSame(component.miniWidgetEngine, MiniWidgetEngineManager.obtainEngine(activity, this));
        // The component releases its hold before the test releases its own, so no holder is left
        // when obtainEngine is called again.
        component.release();
        MiniWidgetEngineManager.releaseEngine(activity, this);
        // Once both holders have let go, obtainEngine for the same context returns a new engine
        // rather than the component's one.
        assertTrue(component.miniWidgetEngine != MiniWidgetEngineManager.obtainEngine(activity, this));
    }
}
