package app.wx.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.ad.BannerAd;
import app.mini.bridge.ActionHandler;
import app.mini.bridge.NativeModule;
import app.wx.api.handlers.CardListHandler;
import app.wx.api.payment.PaymentHandler;
import app.wx.api.share.TemplateHandler;
import platform.mgp.player.PageHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WxBridgeTest {
    private final List<String> results = new ArrayList<>();

    private <T extends ActionHandler> T call(T handler, String params) throws JSONException {
        handler.host = new PageHost(Robolectric.buildActivity(Activity.class).get());
        handler.callback = (status, result) -> results.add(status + " " + result);
        handler.parseParams(new JSONObject(params));
        handler.execute();
        return handler;
    }

    @Test
    public void templateMessageReadsTheTemplateParametersAndSucceeds() throws JSONException {
        TemplateHandler handler = call(new TemplateHandler(),
                "{\"withShareTicket\":true,\"parameterList\":[{\"name\":\"x\",\"value\":\"1\"}],"
                        + "\"templateInfo\":{\"parameterList\":[{\"name\":\"a\",\"value\":\"1\"},{\"name\":\"b\",\"value\":\"2\"}]}}");
        assertEquals(2, handler.params.length);
        assertEquals("[success null]", results.toString());
    }

    @Test
    public void requiredParametersThrow() {
        assertThrows(JSONException.class, () -> new TemplateHandler().parseParams(new JSONObject("{}")));
        CardListHandler cards = new CardListHandler();
        assertThrows(JSONException.class, () -> cards.parseParams(
                new JSONObject("{\"cardList\":[{\"cardId\":\"1\",\"code\":\"c\"},{\"cardId\":\"2\"}]}")));
        assertNull(cards.cards[1]);
    }

    @Test
    public void paymentAlwaysFails() throws JSONException {
        call(new PaymentHandler(), "{\"mode\":\"game\",\"offerId\":\"o\",\"currencyType\":\"CNY\"}");
        assertEquals("[fail {\"errMsg\":\"not impl\",\"errCode\":1}]", results.toString());
    }

    @Test
    public void bannerAdAcceptsItsMethodsAndAnswersNoAdModule() throws JSONException {
        NativeModule.ModuleFactory factory = new BannerAd.BannerAdFactory();
        assertNull(factory.create(new JSONObject("{\"style\":{}}")));
        NativeModule ad = factory.create(new JSONObject("{\"adUnitId\":\"u\",\"style\":{\"left\":1}}"));
        assertTrue(ad.canHandle("style", new JSONObject("{\"prop\":\"color\"}")));
        assertFalse(ad.canHandle("load", new JSONObject()));
        ad.callback = (status, result) -> results.add(status + " " + result);
        ad.execute();
        assertEquals("[_error {\"errMsg\":\"没有广告模块\",\"errCode\":1008}]", results.toString());
    }
}
