/*
 * Handler whose prepare checks host is non-null, then runs ActionHandler's prepare.
 */
package app.wx.api.handlers;

import app.wx.api.ActionHandler;

public final class StubHandler extends ActionHandler {
    @Override
    public void prepare() {
        host.getClass();
        super.prepare();
    }
}
