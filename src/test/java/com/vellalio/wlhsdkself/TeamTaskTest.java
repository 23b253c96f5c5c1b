/*
 * Walks the team and task screens opened by WLHTeamUtils.teamActivity and
 * WLHTaskUtils.taskActivity, following each started intent to the next screen. RecyclerViews only
 * have view holders after layout, so laidOut measures and lays them out by hand at a fixed size,
 * and text reads one field from one row. opened checks the class that the next started intent
 * targets before building that activity from it.
 */
package com.vellalio.wlhsdkself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.vellalio.wlhsdkself.business.ui.WLHTaskActivity;
import com.vellalio.wlhsdkself.business.ui.WLHTeamActivity;
import com.vellalio.wlhsdkself.business.ui.WLHTeamContactActivity;
import com.vellalio.wlhsdkself.business.ui.WLHTeamIncomeActivity;
import com.vellalio.wlhsdkself.business.ui.WLHTeamMemberActivity;
import com.vellalio.wlhsdkself.business.utils.WLHTaskUtils;
import com.vellalio.wlhsdkself.business.utils.WLHTeamUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The team screens (WLHTeamUtils.teamActivity: members, income, contact) and the task screen (WLHTaskUtils.taskActivity). */
@RunWith(AppTestRunner.class)
public class TeamTaskTest {
    /**
     * Exact measure specs of 1080 by 4000 give a tall area, so the rows read here get laid out and
     * findViewHolderForAdapterPosition has holders to return.
     */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    static String text(RecyclerView rv, int position, int id) {
        // The list is laid out first; a position outside the laid-out area would have no holder
        // and the lookup would fail.
        return ((TextView) laidOut(rv).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The test fails on a wrong target class before any activity is built from that intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void teamScreenShowsMembersInviteSlotsAndOpensItsPages() {
        Activity caller = SdkTesting.activity();
        WLHTeamUtils.teamActivity(caller);
        WLHTeamActivity team = opened(caller, WLHTeamActivity.class);
        RecyclerView grid = team.findViewById(R.id.wlh_rv_team);
        // Ten cells are expected: position 0 shows a member's name label and position 3 is already
        // an invite slot.
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals("昵称", text(grid, 0, R.id.wlh_tv_item_list_team_name));
        assertEquals("邀请好友", text(grid, 3, R.id.wlh_tv_item_list_team_content));
        // a member does nothing, an invite slot opens the share popup
        laidOut(grid).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(null, SdkTesting.find(R.id.wlh_vp_pop_share));
        // grid was laid out on the previous click's line, so the holder for position 3 exists
        // without another layout.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertNotNull(SdkTesting.find(R.id.wlh_vp_pop_share));
        // The popup is cancelled so that it does not stay up while the team screen's buttons are
        // tapped.
        SdkTesting.find(R.id.wlh_tv_pop_share_cancel).performClick();

        team.findViewById(R.id.wlh_tv_team_member).performClick();
        WLHTeamMemberActivity members = opened(team, WLHTeamMemberActivity.class);
        assertTrue(members.findViewById(R.id.wlh_tv_team_member_tag_1).isSelected());
        members.findViewById(R.id.wlh_rl_team_member_tag_2).performClick();
        // The tag switch finishes on the main looper, so the looper is idled before the selection
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(members.findViewById(R.id.wlh_tv_team_member_tag_2).isSelected());
        assertFalse(members.findViewById(R.id.wlh_tv_team_member_tag_1).isSelected());
        assertEquals(View.VISIBLE, members.findViewById(R.id.wlh_v_team_member_tag_2).getVisibility());

        team.findViewById(R.id.wlh_tv_team_income).performClick();
        WLHTeamIncomeActivity income = opened(team, WLHTeamIncomeActivity.class);
        // The income list is expected to hold four rows.
        assertEquals(4, ((RecyclerView) income.findViewById(R.id.wlh_rv_team_income)).getAdapter().getItemCount());

        team.findViewById(R.id.wlh_tv_team_contact).performClick();
        WLHTeamContactActivity contact = opened(team, WLHTeamContactActivity.class);
        contact.findViewById(R.id.wlh_rl_back).performClick();
        assertTrue(contact.isFinishing());
        // Looper time is moved on one second so that the team's back tap is spaced from the
        // contact screen's back tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        team.findViewById(R.id.wlh_rl_back).performClick();
        assertTrue(team.isFinishing());
    }

    @Test
    public void taskScreenListsRowsAndSwitchesTabs() {
        Activity caller = SdkTesting.activity();
        WLHTaskUtils.taskActivity(caller);
        WLHTaskActivity task = opened(caller, WLHTaskActivity.class);
        assertEquals(10, ((RecyclerView) task.findViewById(R.id.wlh_rv_task)).getAdapter().getItemCount());
        // The daily tab starts selected, and tapping the achieve tab moves the selection to it.
        assertTrue(task.findViewById(R.id.wlh_tv_task_daily).isSelected());
        task.findViewById(R.id.wlh_tv_task_achieve).performClick();
        assertTrue(task.findViewById(R.id.wlh_tv_task_achieve).isSelected());
        assertFalse(task.findViewById(R.id.wlh_tv_task_daily).isSelected());
    }
}
