/*
 * Shows a full-width dialog anchored at the bottom. It holds a scrolling list of month grids
 * around a rental period, a week-day header, and a summary of the default daily price and the
 * number of rental days. The constructor's order matters. Views are bound first. initMonths fills
 * monthList, and initViews wraps that list in the adapter. The start and end times are stored
 * before initPrices, which reads them and hands the special-price map to the adapter created by
 * initViews.
 */
package com.zalterix.rental.client.widget.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.PriceCalendarBean;
import com.zalterix.rental.client.module.data.bean.SpecialPriceBean;
import com.zalterix.rental.client.util.DateUtils;
import com.zalterix.rental.client.util.ScreenUtils;
import com.zalterix.rental.client.widget.calendar.CalendarManager;
import com.zalterix.rental.client.widget.calendar.DayInfo;
import com.zalterix.rental.client.widget.calendar.MonthData;
import com.zalterix.rental.client.widget.calendar.adapter.MonthAdapter;
import com.torvato.utils.SpanBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 价格日历选择dialog
 */
public class CalendarDialog extends ResultAlertDialog {

  public final Context context;
  private final long startTime;
  private final long endTime;
  /**
   * The labels run from Sunday first, matching the DAY_OF_WEEK − 1 offset used for the first
   * column of each month grid.
   */
  private static String[] weekDays = { "日", "一", "二", "三", "四", "五", "六" };
  @BindView(R.id.space)
  View mSpace;
  @BindView(R.id.dialog_title)
  TextView mDialogTitle;
  @BindView(R.id.dialog_cancel_button)
  TextView mDialogCancelButton;
  @BindView(R.id.tv_rent_fare)
  TextView mTvRentFare;
  @BindView(R.id.week_layout)
  LinearLayout mWeekLayout;
  @BindView(R.id.recycler_calendar)
  RecyclerView mRecyclerCalendar;
  @BindView(R.id.container_ll)
  LinearLayout mContainerLl;

  /**
   * 构造方法
   **/
  public CalendarDialog(Context context, PriceCalendarBean prices, long startTime, long endTime) {
    super(context, R.layout.dialog_calendar);
    // The annotated fields are bound against customView here, before initViews and initPrices
    // touch them.
    ButterKnife.bind(this, customView);
    this.setCustomWidth(ScreenUtils.getScreenWidth(context));
    // The height fills the screen below the status bar.
    this.setCustomHeight(ScreenUtils.getScreenHeight(context) - ScreenUtils.getStatusBarHeight(context));
    this.setModalInAnimation(R.anim.dialog_selecter_in);
    this.setModalOutAnimation(R.anim.dialog_selecter_out);
    getWindow().setGravity(Gravity.BOTTOM);
    this.context = context;
    initMonths(startTime, endTime);
    initViews();
    this.startTime = startTime;
    this.endTime = endTime;
    initPrices(prices);
  }
  /**
   * Field initializers run right after the super call and before the rest of the constructor body,
   * so monthList and the map already exist when initMonths runs.
   */
  private List<MonthData> monthList = new ArrayList<>();
  private HashMap<String, String> specialPriceMap = new HashMap<>();
  MonthAdapter adapter;
  /** 初始化月份数据 */
  private void initMonths(long startTime, long endTime) {
    //当前
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date());
    //可租时间开始
    Calendar calendarStart = Calendar.getInstance();
    calendarStart.setTimeInMillis(startTime);
    // Truncating to midnight keeps the day-cell comparisons at day granularity; the cells also sit
    // at midnight because they are cloned from calendarStartOld.
    calendarStart.set(Calendar.HOUR_OF_DAY, 0);
    calendarStart.set(Calendar.MINUTE, 0);
    calendarStart.set(Calendar.SECOND, 0);
    calendarStart.set(Calendar.MILLISECOND, 0);
    //多显示一周
    Calendar calendarStartOld = (Calendar) calendarStart.clone();
    // 604800000 ms is seven days, so the grid starts one week before the first rental day.
    calendarStartOld.setTimeInMillis(calendarStart.getTimeInMillis() - 604800000L);
    //可租时间结束时间
    Calendar calendarEnd = Calendar.getInstance();
    calendarEnd.setTimeInMillis(endTime);
    calendarEnd.set(Calendar.HOUR_OF_DAY, 0);
    calendarEnd.set(Calendar.MINUTE, 0);
    calendarEnd.set(Calendar.SECOND, 0);
    calendarEnd.set(Calendar.MILLISECOND, 0);
    //多显示一周
    Calendar calendarEndNew = (Calendar) calendarEnd.clone();
    calendarEndNew.setTimeInMillis(calendarEnd.getTimeInMillis() + 604800000L);
    // This is the number of month steps between the padded start and end; the loop includes both
    // ends. A padded start in November and a padded end in the next February gives 12 + (1 − 10) =
    // 3, so four months are built.
    int monthCount = (calendarEndNew.get(Calendar.YEAR) - calendarStartOld.get(Calendar.YEAR)) * 12
        + (calendarEndNew.get(Calendar.MONTH) - calendarStartOld.get(Calendar.MONTH)); //月份数量

    // 循环月份
    for (int mi = 0; mi <= monthCount; mi++) {
      MonthData month = new MonthData(); //月份对象
      Calendar monthCalendar = (Calendar) calendarStartOld.clone();
      monthCalendar.add(Calendar.MONTH, mi); //月份加
      // Setting the day to 1 after adding the months puts each month at its first day, even when
      // the padded start fell on day 31.
      monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
      month.setYear(monthCalendar.get(Calendar.YEAR));
      month.setMonth(monthCalendar.get(Calendar.MONTH) + 1);
      month.setTitle(month.getYear() + "年" + month.getMonth() + "月");
      // DAY_OF_WEEK is 1 for Sunday, so a month that starts on Sunday gets 0 leading blanks and
      // one that starts on Saturday gets 6.
      int dayCount = monthCalendar.get(Calendar.DAY_OF_WEEK) - 1; //月份第一天的位置
      // Rolling day 1 back by one wraps to the last day of the same month without changing the
      // month, which gives the month's length. monthCalendar now sits on that last day.
      monthCalendar.roll(Calendar.DAY_OF_MONTH, -1);
      int monthDayCount = monthCalendar.get(Calendar.DAY_OF_MONTH); //月份的天数
      List<DayInfo> days = new ArrayList<>(); //日期列表
      int obm = 5; //默认月份日历行数
      // Example: a 31-day month with 5 leading blanks needs 36 cells, which is more than 35, so it
      // gets 6 rows (42 cells).
      if (monthDayCount + dayCount > 35) {
        obm = 6;
      }
      for (int i = 0; i < 7 * obm; i++) {
        Calendar dayCalendar = (Calendar) monthCalendar.clone();
        DayInfo day = new DayInfo();
        // Each cell records its month index through setStatus and its grid position through
        // setPrice.
        day.setStatus(mi);
        day.setPrice(i);
        // Leading and trailing filler cells are disabled and get an empty tip and note.
        if (i < dayCount) {
          day.setEnabled(false);
          dayCalendar.add(Calendar.DAY_OF_MONTH, i - dayCount);
          day.setTip("");
          day.setNote("");
          days.add(day);
        } else if (i >= monthDayCount + dayCount) {
          day.setEnabled(false);
          dayCalendar.add(Calendar.MONTH, 1); //月份加
          dayCalendar.set(Calendar.DAY_OF_MONTH, i - monthDayCount - dayCount + 1);
          day.setTip("");
          day.setNote("");
          days.add(day);
        } else {
          // Days inside the month are numbered i − dayCount + 1; with 3 leading blanks, cell 3 is
          // day 1.
          dayCalendar.set(Calendar.DAY_OF_MONTH, i - dayCount + 1);
          day.setTip(String.valueOf(dayCalendar.get(Calendar.DAY_OF_MONTH)));
          day.setHint(CalendarManager.getInstance().getDayLabel(dayCalendar));
          day.setYear(dayCalendar.get(Calendar.YEAR));
          day.setMonth(dayCalendar.get(Calendar.MONTH) + 1);
          day.setDay(dayCalendar.get(Calendar.DAY_OF_MONTH));
          // setStock receives the day of the week, where 1 is Sunday.
          day.setStock(dayCalendar.get(Calendar.DAY_OF_WEEK));
          day.setClickable(CalendarManager.getInstance().isAvailable(dayCalendar));
          day.setEditable(CalendarManager.getInstance().isUnavailable(dayCalendar));
          // Days outside the one-week padding around the rental window lose their day number and
          // note.
          if (dayCalendar.before(calendarStartOld) || dayCalendar.after(calendarEndNew)) {
            day.setTip("");
            day.setNote("");
          }
          day.setDate(dayCalendar);
          // The range check includes both ends, and both the bounds and the cell are at midnight,
          // so the start and end days are both marked as selected.
          if (calendarStart.getTimeInMillis() <= dayCalendar.getTimeInMillis()
              && calendarEnd.getTimeInMillis() >= dayCalendar.getTimeInMillis()) {
            day.setSelected(true);
          }
          days.add(day);
        }
      }
      month.setDays(days);
      //每迭代一次就把这个月的信息装入数组中来
      monthList.add(month);
    }
  }

  private void initPrices(PriceCalendarBean prices) {
    // A null special-price list is skipped. A duplicate date keeps the price that comes last.
    List<SpecialPriceBean> specialPrice = prices.getSpecialPrice();
    if(specialPrice!=null){
      for (SpecialPriceBean specialPriceBean : specialPrice) {
        specialPriceMap.put(DateUtils.formatDate(specialPriceBean.getFeeDate(),"yyyy-MM-dd"), specialPriceBean.getDailyFee());
      }
    }
    // The fallback price shares the map under the key "defaultPrice", next to the "yyyy-MM-dd"
    // date keys.
    specialPriceMap.put("defaultPrice",prices.getDefaultPrice());
    adapter.setPrices(specialPriceMap);
    //日租价与租期
    String rentDays = DateUtils.getRentDays(startTime, endTime);
    SpanBuilder.SpanStyle builder = SpanBuilder.getBuilder("日租价 ");
    // The chain switches between two styles, text_aid_primary at 14 and accent_color at 22 with
    // bold, around the price and the day count, then writes the result into mTvRentFare.
    builder.setForegroundColor(ContextCompat.getColor(context, R.color.text_aid_primary));
    builder.setTextSize(14, context);
    builder.append(prices.getDefaultPrice());
    builder.setForegroundColor(ContextCompat.getColor(context, R.color.accent_color));
    builder.setTextSize(22, context);
    builder.setBold();
    builder.append(" 元    租期 ");
    builder.setForegroundColor(ContextCompat.getColor(context, R.color.text_aid_primary));
    builder.setTextSize(14, context);
    builder.append("" + rentDays);
    builder.setBold();
    builder.setForegroundColor(ContextCompat.getColor(context, R.color.accent_color));
    builder.setTextSize(22, context);
    builder.append(" 天");
    builder.setForegroundColor(ContextCompat.getColor(context, R.color.text_aid_primary));
    builder.setTextSize(14, context);
    builder.into(mTvRentFare);
  }

  /**
   * 初始化
   */
  private void initViews() {
    // The month list scrolls vertically and the adapter shares the monthList built just before.
    mRecyclerCalendar.setLayoutManager(new LinearLayoutManager(context));
    adapter = new MonthAdapter(context, monthList);
    mRecyclerCalendar.setAdapter(adapter);
    mWeekLayout.removeAllViews();
    for (int i = 0; i < weekDays.length; i++) {
      TextView tv = new TextView(context);
      // A width of 0 with weight 1 splits the header row into seven equal columns.
      tv.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
      tv.setGravity(Gravity.CENTER);
      tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
      tv.setText(weekDays[i]);
      tv.setTextColor(ContextCompat.getColor(context, R.color.text_aid_primary));
      mWeekLayout.addView(tv);
    }
  }

  @OnClick({ R.id.space, R.id.dialog_cancel_button })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.space:
      // Tapping the space area or the cancel button dismisses the dialog.
      case R.id.dialog_cancel_button:
        dismissDialog();
        break;
    }
  }
}
