/*
 * Handler whose prepare only requires a non-null host, then defers to ActionHandler.
 */
package app.wx.api.handlers;

import app.wx.api.ActionHandler;

public final class BareHandler extends ActionHandler {
    @Override
    public void prepare() {
        host.getClass();
        super.prepare();
    }
}
