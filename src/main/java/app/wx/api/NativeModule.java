/*
 * Makes execute and onDestroy final and forwards them to prepare and reset, so wx modules
 * implement those two instead.
 */
package app.wx.api;

/**
 * A wx.* module on the game bridge: prepare runs a method call and reset releases the module.
 */
public abstract class NativeModule extends app.mini.bridge.NativeModule {

    public abstract void prepare();

    public abstract void reset();

    @Override
    public final void execute() {
        prepare();
    }

    @Override
    public final void onDestroy() {
        reset();
    }
}
