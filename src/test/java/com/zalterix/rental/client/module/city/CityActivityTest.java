/*
 * Tests the city picker, opened the way the Home screen opens it when nothing is located yet,
 * against a fresh stub server. setUp waits until the server's cities appear in the index list. The
 * tests check four things: the grouped rows, and a pick that both saves the city to history and
 * opens the place picker; filtering by typed text; locating, which fills the current-city row; and
 * the history model itself, which keeps one entry per city with the newest first.
 */
package com.zalterix.rental.client.module.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestEvents;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.TestViews;
import com.zalterix.rental.client.event.AddressEvent;
import com.zalterix.rental.client.module.address.AddressActivity;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.widget.IndexStickyView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The home city picker lists the open cities; a pick goes to the city history and opens the
 * place picker; typing filters the cities by name.
 */
@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    private Activity home;
    private CityActivity activity;
    private RecyclerView index;

    @Before
    public void setUp() {
        TestServer.start();
        // the Intent HomeFragment builds when nothing is located yet
        home = Robolectric.buildActivity(Activity.class).setup().get();
        // A null location gives the Intent the picker gets when no city is known.
        CityActivity.start(home, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        activity = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
        // The index RecyclerView is child 0 of the sticky index view.
        index = (RecyclerView) ((IndexStickyView) activity.findViewById(R.id.indexStickyView)).getChildAt(0);
        // 厦门市 shows up only once the server's cities have loaded.
        TestServer.waitFor(() -> TestViews.texts(index, R.id.tv_index).contains("厦门市"));
    }

    @Test
    public void listsOpenCitiesAndAPickGoesToHistoryAndThePlacePicker() {
        List<String> rows = TestViews.texts(index, R.id.tv_index);
        // current, hot and open groups above the cities by letter
        assertEquals(Arrays.asList("当前城市", "获取失败", "热门城市", "厦门市", "福州市", "开通城市",
                "F", "福州市", "Q", "泉州市", "X", "厦门市", "Z", "漳州市"), rows);

        TestViews.click(index, R.id.tv_index, "泉州市");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("泉州市", ((CityBean) next.getParcelableExtra("KEY_CITY_BEAN")).getName());
        // History is read back through the model, not the screen; the pick is entry 0 with id
        // 350500.
        List<CityBean> history = new CityModelImpl().getCityList().blockingFirst();
        assertEquals("泉州市", history.get(0).getName());
        assertEquals("350500", history.get(0).getId());
        // the place picker's pick closes this screen
        TestEvents.during(() -> RxBus.get().post(new AddressEvent(AddressEvent.AREA_BEAN, new AreaBean())));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void typingFiltersTheCitiesByName() {
        EditText search = activity.findViewById(R.id.et_city_search);
        search.setText("州");

        RecyclerView results = activity.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, results.getVisibility());
        // A set is compared, so the order of the results does not matter; every city containing
        // "州" is listed.
        assertEquals(new HashSet<>(Arrays.asList("福州市", "泉州市", "漳州市")), new HashSet<>(TestViews.texts(results, R.id.tv_text)));
        search.setText("");
        // Clearing the text hides the results list again.
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void locatingShowsTheCurrentCity() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // Row 1 is the current-city row; with both location permissions granted, its locate button
        // starts locating.
        index.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_locate).performClick();

        TestServer.waitFor(() -> TestViews.texts(index, R.id.tv_index).get(1).equals("厦门市"));
        index.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_index).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The located city's row opens the next screen, passing an AreaBean under "PARAMS".
        assertEquals("思明区政府", ((AreaBean) next.getParcelableExtra("PARAMS")).getAddressTitle());
    }

    @Test
    public void historyKeepsTheLatestFirstWithoutDuplicates() {
        CityModelImpl model = new CityModelImpl();
        // Saving 厦门市, then 福州市, then 厦门市 again leaves two entries. The repeat moves 厦门市 back to
        // the front instead of adding a second copy.
        for (String[] city : new String[][]{{"350200", "厦门市"}, {"350100", "福州市"}, {"350200", "厦门市"}}) {
            CityBean bean = new CityBean(city[0], city[1]);
            bean.setAdCode(city[0]);
            model.saveCurrentCity(bean);
        }
        List<CityBean> history = model.getCityList().blockingFirst();
        assertEquals(2, history.size());
        assertEquals("厦门市", history.get(0).getName());
        assertEquals("350200", history.get(0).getId());
        assertEquals("福州市", history.get(1).getName());
    }
}
