package app.api.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.mini.bridge.ActionHandler;
import app.ui.widgets.LoadingOverlay;
import platform.mgp.player.PageHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackBridgeTest {
    private Activity activity;
    private PageHost host;
    private LoadingOverlay overlay;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new PageHost(activity);
        host.overlayLayer = new FrameLayout(activity);
        overlay = new LoadingOverlay(activity, host);
        host.overlay = overlay;
    }

    private <T extends ActionHandler> T call(T handler, String params) throws JSONException {
        handler.host = host;
        handler.callback = (status, result) -> results.add(status + " " + result);
        handler.parseParams(new JSONObject(params));
        handler.execute();
        shadowOf(Looper.getMainLooper()).idle();
        return handler;
    }

    @Test
    public void showModalAnswersWhichButtonWasTapped() throws JSONException {
        call(new ShowModal(), "{\"title\":\"Quit?\",\"content\":\"Leave the game\",\"confirmText\":\"Yes\",\"cancelText\":\"No\"}");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Leave the game", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[success {\"confirm\":true,\"cancel\":false}]", results.toString());
    }

    @Test
    public void showModalWithOnlyTitleAndContentOffersAnOkButton() throws JSONException {
        call(new ShowModal(), "{\"title\":\"Quit?\",\"content\":\"Leave the game\"}");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[success {\"confirm\":true,\"cancel\":false}]", results.toString());
    }

    @Test
    public void loadingShowsMessageAndMaskUntilHidden() throws JSONException {
        call(new ShowLoading(), "{\"title\":\"Loading\",\"mask\":true}");
        assertEquals(View.VISIBLE, overlay.container.getVisibility());
        assertEquals("Loading", overlay.messageView.getText().toString());
        assertEquals(View.VISIBLE, overlay.maskButton.getVisibility());

        call(new HideLoading(), "{}");
        assertEquals(View.INVISIBLE, overlay.container.getVisibility());
        assertEquals("", overlay.messageView.getText().toString());
        assertEquals(View.INVISIBLE, overlay.maskButton.getVisibility());
        assertEquals("[success null, success null]", results.toString());
    }

    @Test
    public void actionSheetAnswersTheTappedIndex() throws JSONException {
        call(new ShowActionSheet(), "{\"itemList\":[\"a\",\"b\",\"c\"]}");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[success {\"tapIndex\":2}]", results.toString());
    }

    @Test
    public void missingTitleOrOverlayFailsTheCall() throws JSONException {
        assertThrows(JSONException.class, () -> new ShowToast().parseParams(new JSONObject("{}")));
        host.overlay = null;
        call(new ShowToast(), "{\"title\":\"hi\"}");
        assertNull(overlay.toast);
        assertEquals("[fail null]", results.toString());
    }
}
