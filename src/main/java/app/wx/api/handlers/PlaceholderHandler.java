/*
 * Handler whose prepare only requires a non-null host before deferring upward.
 */
package app.wx.api.handlers;

import app.wx.api.ActionHandler;

public final class PlaceholderHandler extends ActionHandler {
    @Override
    public void prepare() {
        host.getClass();
        super.prepare();
    }
}
