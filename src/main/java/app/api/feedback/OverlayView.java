/*
 * Memberless marker type that LoadingOverlay implements; the feedback handlers cast to
 * LoadingOverlay directly.
 */
package app.api.feedback;

public interface OverlayView {

}
