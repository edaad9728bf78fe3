/*
 * Handler that reads the cardList array into cards, one empty Card per entry. Each entry must be
 * an object holding both cardId and code.
 */
package app.wx.api.handlers;

import app.wx.api.ActionHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CardListHandler extends ActionHandler {
    public Card[] cards;

    @Override
    public void prepare() {
        host.getClass();
        super.prepare();
    }

    @Override
    public void parseData(JSONObject params) throws JSONException {
        JSONArray list = params.getJSONArray("cardList");
        if (list != null) {
            // Each parse puts a new array in cards. For example, three entries give a three-slot
            // array filled in list order.
            cards = new Card[list.length()];
            for (int k = 0; k < list.length(); k++) {
                JSONObject entry = list.getJSONObject(k);
                Card card = new Card();
                entry.getString("cardId");
                entry.getString("code");
                cards[k] = card;
            }
        }
    }

    public static class Card {
    }
}
