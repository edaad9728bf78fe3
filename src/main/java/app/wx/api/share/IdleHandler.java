/*
 * Handler whose prepare only requires a non-null host before deferring upward.
 */
package app.wx.api.share;

import app.wx.api.ActionHandler;

public final class IdleHandler extends ActionHandler {
    @Override
    public void prepare() {
        host.getClass();
        super.prepare();
    }
}
