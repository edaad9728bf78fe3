/*
 * Checks under Robolectric that generated view-binding and data-binding classes inflate their
 * layouts and expose child views whose ids match the layout's resources. One LayoutInflater,
 * rebuilt before every test, feeds all three tests. The second test binds a tree inflated from
 * another layout to find out how the failure is reported. The third checks that data-binding
 * layouts produce their Impl subclasses, including one from the middleware module.
 */
package com.landefen.vika.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.landefen.middleware.databinding.DialogAppNoticeBinding;
import com.landefen.middleware.databinding.DialogAppNoticeBindingImpl;
import com.landefen.vika.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

  private LayoutInflater inflater;

  @Before
  public void setUp() {
    // Robolectric sets up a fresh application for each test, so the inflater is taken from it
    // every time rather than kept between tests.
    inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
  }

  @Test
  public void viewBindingsHoldTheViewsOfTheirLayouts() {
    ActivityPushBinding activity = ActivityPushBinding.inflate(inflater);
    assertEquals(R.id.root, activity.getRoot().getId());
    assertEquals(R.id.nickname, activity.nickname.getId());
    // The close view's direct parent must be the root, so the binding maps it from the top level
    // of the layout and not from a nested group.
    assertSame(activity.getRoot(), activity.close.getParent());

    FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    // Passing true attaches the inflated root to parent, which the next line confirms through
    // getParent.
    FragmentDiamondBinding fragment = FragmentDiamondBinding.inflate(inflater, parent, true);
    assertSame(parent, fragment.getRoot().getParent());
    assertEquals(R.id.excharge_recyclerview, fragment.exchargeRecyclerview.getId());

    DialogConfirmBinding dialog = DialogConfirmBinding.inflate(inflater);
    assertEquals(R.id.count_down_time, dialog.countDownTime.getId());
    assertEquals(R.id.id, dialog.id.getId());

    DialogRoomLockBinding lock = DialogRoomLockBinding.inflate(inflater);
    // Both radio buttons sit in the same RadioGroup, which keeps one checked: checking seven-day
    // after one-day unchecks one-day, and the group then reports item_seven_day.
    lock.itemOneDay.setChecked(true);
    lock.itemSevenDay.setChecked(true);
    assertEquals(R.id.item_seven_day, lock.radiogroup.getCheckedRadioButtonId());
    assertTrue(!lock.itemOneDay.isChecked());
  }

  @Test
  public void bindReportsTheFirstMissingView() {
    // activity_diamond lacks the views ActivityPushBinding needs, so bind must throw; the message
    // must end with the resource name of the first missing id, here avatar.
    View stranger = inflater.inflate(R.layout.activity_diamond, null, false);
    try {
      ActivityPushBinding.bind(stranger);
      fail();
    } catch (NullPointerException e) {
      assertTrue(e.getMessage(), e.getMessage().endsWith(":id/avatar"));
    }
  }

  @Test
  public void dataBindingLayoutsResolveThroughTheMappers() {
    ActivityModifyPwdBinding activity = ActivityModifyPwdBinding.inflate(inflater);
    // For a data-binding layout, inflate returns the generated Impl and tags the root with it, so
    // DataBindingUtil.getBinding hands back this same object.
    assertTrue(activity instanceof ActivityModifyPwdBindingImpl);
    assertSame(activity, DataBindingUtil.getBinding(activity.getRoot()));
    assertEquals(R.id.old_pwd_edit, activity.oldPwdEdit.getId());

    ItemUploadMusicBinding item = ItemUploadMusicBinding.inflate(inflater);
    assertEquals(R.id.item_delete, item.itemDelete.getId());

    DialogTransferChildAgentBinding dialog = DialogTransferChildAgentBinding.inflate(inflater);
    assertEquals(R.id.input_et, dialog.inputEt.getId());

    // dialog_app_notice belongs to the middleware module, so only its mapper knows it.
    DialogAppNoticeBinding notice = DialogAppNoticeBinding.inflate(inflater, null, false);
    assertTrue(notice instanceof DialogAppNoticeBindingImpl);
    assertEquals(R.id.app_notice_ok, notice.appNoticeOk.getId());
  }
}
