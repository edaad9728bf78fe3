/*
 * Subclass whose final prepare checks host before CredentialsHandler's own host check runs.
 */
package app.wx.api.handlers;

public final class ExtendedCredentialsHandler extends CredentialsHandler {
    @Override
    public final void prepare() {
        host.getClass();
        super.prepare();
    }
}
