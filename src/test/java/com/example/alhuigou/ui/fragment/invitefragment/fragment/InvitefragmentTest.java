/*
 * Tests the search tab inside the launcher. Each test starts the test server, builds Main3Activity
 * and taps ra_invite to show the tab. searched() takes the next started Intent, checks that it
 * opens Search_inviteActivity and returns its "sou" keyword. click() taps a view by id and drains
 * the main looper, so posted work and layout finish before the asserts. The first test follows the
 * history list from empty to two entries and back to empty. The second opens the platform picker
 * and checks which mark shows.
 */
package com.example.alhuigou.ui.fragment.invitefragment.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alhuigou.Main3Activity;
import com.example.alhuigou.R;
import com.example.alhuigou.TestSupport;
import com.example.alhuigou.ui.fragment.invitefragment.activity.Search_inviteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The search tab: hot terms, the typed box, the history and its clearing, the platform picker. */
@RunWith(RobolectricTestRunner.class)
public class InvitefragmentTest {

    /**
     * Set by each test; the helpers read it, so they work only after the test has built the
     * launcher.
     */
    Main3Activity activity;

    String searched() {
        // getNextStartedActivity removes the intent it returns, so each call consumes exactly one
        // started screen.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Search_inviteActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("sou");
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchesKeepHistoryThatCanBeCleared() {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(Main3Activity.class).setup().get();
        click(R.id.ra_invite);
        View delete = activity.findViewById(R.id.rv_delete);
        RecyclerView history = activity.findViewById(R.id.rv_his);
        EditText box = activity.findViewById(R.id.et_sou);
        // With no history yet, the delete row takes no space.
        assertEquals(View.GONE, delete.getVisibility());

        click(R.id.nvzhuang);
        assertEquals("女装", searched());
        box.setText("墨镜");
        click(R.id.tv_go_sou);
        assertEquals("墨镜", searched());
        // A search clears the box, so the next tap on tv_go_sou has nothing to search: it starts
        // no screen and shows a toast instead.
        assertEquals("", box.getText().toString());
        click(R.id.tv_go_sou);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());

        // the delete row shows, with its size, once there is history
        assertEquals(View.VISIBLE, delete.getVisibility());
        // Heights are checked as well as visibility, so the row and its icon must also have been
        // laid out.
        assertTrue(delete.getHeight() > 0 && activity.findViewById(R.id.img_dele).getHeight() > 0);
        // The hot-term search and the typed search give two rows; row 0 is 女装, the first one made.
        assertEquals(2, history.getChildCount());
        history.getChildAt(0).findViewById(R.id.tv_his).performClick();
        assertEquals("女装", searched());

        click(R.id.img_dele);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button leaves both entries; the positive button below empties the list.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, history.getAdapter().getItemCount());
        click(R.id.img_dele);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, history.getAdapter().getItemCount());
    }

    @Test
    public void platformPickerShowsOnlyThePickedMark() {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(Main3Activity.class).setup().get();
        click(R.id.ra_invite);
        View panel = activity.findViewById(R.id.shang);
        // The panel has no height until bt_taobao opens it. Picking jingdong shows only its mark,
        // hides the other two as INVISIBLE, and collapses the panel back to zero.
        assertEquals(0, panel.getHeight());
        click(R.id.bt_taobao);
        assertTrue(panel.getHeight() > 0);
        click(R.id.jingdong);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.jingdong_xuanzhong).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.taobao_xuanzhong).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pdd_xuanzhong).getVisibility());
        assertEquals(0, panel.getHeight());
    }
}
