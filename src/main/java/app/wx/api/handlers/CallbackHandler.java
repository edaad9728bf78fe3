/*
 * Handler whose prepare requires a non-null host before running ActionHandler's prepare.
 */
package app.wx.api.handlers;

import app.wx.api.ActionHandler;

public final class CallbackHandler extends ActionHandler {

    @Override
    public void prepare() {
        host.getClass();
        super.prepare();
    }
}
