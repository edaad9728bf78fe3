/*
 * Declares an empty interface with no methods, used as a callback type.
 */
package app.wx.api.callback;

public interface WxCallback {
}
