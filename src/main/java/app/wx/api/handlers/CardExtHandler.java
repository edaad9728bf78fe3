/*
 * Handler that reads a cardList array from the parameters and sizes cards to its length. It fills
 * one empty CardExt per entry. Each entry needs a cardId and a cardExt given either as an object
 * or as a string.
 */
package app.wx.api.handlers;

import app.wx.api.ActionHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CardExtHandler extends ActionHandler {

    public CardExt[] cards;

    @Override
    public void prepare() {
        host.getClass();
        super.prepare();
    }

    @Override
    public void parseData(JSONObject params) throws JSONException {
        JSONArray list = params.getJSONArray("cardList");
        if (list != null) {
            cards = new CardExt[list.length()];
            for (int k = 0; k < list.length(); k++) {
                JSONObject entry = list.getJSONObject(k);
                CardExt card = new CardExt();
                entry.getString("cardId");
                JSONObject ext = entry.optJSONObject("cardExt");
                if (ext != null) {
                    ext.toString();
                } else {
                    // When cardExt is not an object it is read with getString, which throws
                    // JSONException if the key is absent, so every entry must carry cardExt.
                    entry.getString("cardExt");
                }
                cards[k] = card;
            }
        }
    }

    public static class CardExt {
    }
}
