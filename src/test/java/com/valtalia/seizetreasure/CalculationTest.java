/*
 * Tests CalculationDetailActivity as it is reached from a period's detail screen, against a test
 * server started once per class. Before each test, DetailTestSupport.startApp fills the config
 * caches and signs a visitor in, and the opened screens are closed after each test. calculationOf
 * taps the calculator link, follows the activity it starts and waits for its message. The drawn
 * case checks the shown sum, code count and result against the list rows and the period's winning
 * code. The open case checks that the result stays at zero.
 */
package com.valtalia.seizetreasure;

import static com.valtalia.seizetreasure.DetailTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtalia.seizetreasure.bean.CalculationInfoBean;
import com.valtalia.seizetreasure.bean.PastPublishBean;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.CalculationDetailActivity;
import com.valtalia.seizetreasure.ui.activity.ProductDetailsActivity;
import com.valtalia.seizetreasure.view.pop.FullWidthPop;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The calculation detail of a period, opened from its detail screen. */
@RunWith(AppTestRunner.class)
public class CalculationTest {
    /** Seed: 5 codes a period; its first period is sold out and drawn at start. */
    private static final int CUP = 3;

    /**
     * Records each activity opened through it, so that closeAll can pause, stop and destroy all of
     * them.
     */
    private final DetailTestSupport app = new DetailTestSupport();

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void startApp() throws Exception {
        DetailTestSupport.startApp();
    }

    @After
    public void closeAll() {
        app.closeAll();
    }

    private CalculationDetailActivity calculationOf(ProductDetailsActivity detail) throws Exception {
        detail.findViewById(R.id.tv_calculator).performClick();
        CalculationDetailActivity c = app.follow(detail, CalculationDetailActivity.class);
        // The message stays empty until the calculation answer has arrived and been shown.
        DetailTestSupport.waitFor("the calculation", () -> !text(c, R.id.particulars_msg).isEmpty());
        return c;
    }

    @SuppressWarnings("unchecked")
    private static List<CalculationInfoBean> rows(CalculationDetailActivity c) {
        // Reads the adapter's data list directly, so the rows are available before the list has
        // been laid out.
        return ((BaseQuickAdapter<CalculationInfoBean, ?>) ((RecyclerView) c.findViewById(R.id.calculation_recyecler)).getAdapter()).getData();
    }

    @Test
    public void aDrawnPeriodShowsItsRowsSumAndWinningCode() throws Exception {
        ProductDetailsActivity newest = app.detail(CUP, 0);
        // The past results list loads after the detail shows, so the test waits for at least one
        // row.
        DetailTestSupport.waitFor("past results", () -> DetailTestSupport.rows(newest, R.id.rv_periods).size() > 0);
        List<PastPublishBean> past = DetailTestSupport.rows(newest, R.id.rv_periods);
        // Takes the last row of past results and opens that period's detail by its number,
        // reaching the drawn period.
        PastPublishBean first = DetailTestSupport.last(past);
        ProductDetailsActivity drawn = app.detail(CUP, first.getPeriods());

        CalculationDetailActivity c = calculationOf(drawn);

        List<CalculationInfoBean> rows = rows(c);
        assertFalse(rows.isEmpty());
        int sum = 0;
        // The sum of every row's convertData should equal the displayed total.
        for (CalculationInfoBean r : rows) sum += r.getConvertData();
        assertEquals(sum + "", text(c, R.id.time_sum_code));
        assertEquals("5", text(c, R.id.all_indiana_code));
        int begin = Integer.parseInt(text(c, R.id.begin_indiana_code));
        // The result is the sum modulo the 5 codes plus the first code. For example, a sum of
        // 123456 gives 123456 % 5 = 1, so a first code of 1000 gives 1001.
        assertEquals(sum % 5 + begin + "", text(c, R.id.end_result));
        // The computed result must also match the winning code that past results reported for this
        // period.
        assertEquals(first.getWinIndianaCode() + "", text(c, R.id.end_result));
        // a row: date and time of the join on two lines, its time as a number, who joined
        DetailTestSupport.layOut(c.findViewById(R.id.calculation_recyecler));
        RecyclerView list = c.findViewById(R.id.calculation_recyecler);
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        String[] when = rows.get(0).getLotteryTime().split("\n");
        assertEquals(when[0], ((TextView) row.findViewById(R.id.tv_calculation_time)).getText().toString());
        assertEquals(when[1], ((TextView) row.findViewById(R.id.tv_calculation_time_second)).getText().toString());
        // A row's number is its time line with every non-digit removed; for example,
        // "12:34:56.789" gives 123456789.
        assertEquals(Integer.parseInt(when[1].replaceAll("\\D", "")), rows.get(0).getConvertData());

        c.findViewById(R.id.calculation_menu_icon).performClick();
        // The menu icon opens a FullWidthPop, which is checked to be showing.
        assertTrue(DetailTestSupport.latestPopup() instanceof FullWidthPop);
        assertTrue(DetailTestSupport.latestPopup().isShowing());
    }

    @Test
    public void anOpenPeriodHasNoResultYet() throws Exception {
        CalculationDetailActivity c = calculationOf(app.detail(CUP, 0));

        // A period that has not been drawn shows 0 as its result.
        assertEquals("0", text(c, R.id.end_result));
        // The message text is passed as the assertion message, so a failure shows what the screen
        // said.
        assertTrue(text(c, R.id.particulars_msg), text(c, R.id.particulars_msg).contains("结果待揭晓"));
    }
}
