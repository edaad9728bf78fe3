/*
 * Handler whose prepare checks that host is non-null before ActionHandler's prepare.
 */
package app.wx.api.handlers;

import app.wx.api.ActionHandler;

public final class NoopHandler extends ActionHandler {
    @Override
    public void prepare() {
        host.getClass();
        super.prepare();
    }
}
