/*
 * Shows the detail of one violation and of the rental order it belongs to, for the id given to
 * start. initData reads the id and asks the presenter to load it, and the presenter answers
 * through showDetail. showDetail hides the detail block for a null result, or otherwise fills
 * whichever violation and order parts are present. The contact button dials the configured service
 * phone.
 */
package com.zalterix.rental.client.module.violation.violationdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.data.bean.ViolationDetailBean;
import com.zalterix.rental.client.util.SystemConfigUtil;
import com.zalterix.rental.client.util.DateUtils;
import com.zalterix.rental.client.util.PriceFormatter;
import com.torvato.utils.PhoneUtils;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.StringUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Date;

/**
 * 违章详情
 */
public class ViolationDetailActivity extends AppBaseActivity<ViolationDetailPresenter> implements ViolationDetailView {

    /**
     * The id travels under the extra key PARAMS, which initData reads back. A null id is handed to
     * the presenter as is.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, ViolationDetailActivity.class);
        starter.putExtra("PARAMS", id);
        context.startActivity(starter);
    }

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_violation_description)
    TextView mTvViolationDescription;
    @BindView(R.id.tv_violation_address)
    TextView mTvViolationAddress;
    @BindView(R.id.tv_violation_status)
    TextView mTvViolationStatus;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_car_des)
    TextView mTvCarDes;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_order_money)
    TextView mTvOrderMoney;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.tv_pick_address)
    TextView mTvPickAddress;
    @BindView(R.id.tv_return_address)
    TextView mTvReturnAddress;
    @BindView(R.id.btn_contact_service)
    Button mBtnContactService;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_score)
    TextView mTvScore;

    /**
     * Id read from the launching intent in initData and used for the single detail request.
     */
    private String violationId;

    /**
     * Parses a full yyyy-MM-dd HH:mm:ss timestamp and writes it on two lines into the given view.
     * The month and day come first in size 18, bold, primary color, then the time in size 14 and
     * the text_aid_primary color. Any failure while parsing or formatting is caught and printed,
     * and the view keeps its previous text.
     */
    private void showDate(String dateStr, TextView mTvDate) {
        try {
            Date date = DateUtils.parseDate(dateStr, "yyyy-MM-dd HH:mm:ss");
            SpanBuilder.SpanStyle builder = SpanBuilder.create(DateUtils.formatDate(date.getTime(), "MM月dd日"));
            builder.setForegroundColor(ContextCompat.getColor(this, R.color.text_primary));
            builder.setTextSize(18, this);
            builder.setBold();
            builder.append("\n");
            builder.append(DateUtils.formatTime(date.getTime()));
            builder.setForegroundColor(ContextCompat.getColor(this, R.color.text_aid_primary));
            builder.setTextSize(14, this);
            builder.into(mTvDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDetail(ViolationDetailBean info) {
        // A null result hides the whole detail block and shows the empty text instead.
        if (info == null) {
            mLlDetail.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            if (info.getVehicleViolationsDetailLogVO() != null) {
                // Each text here is set only when its value is non-empty, so an empty field keeps
                // whatever text the layout already had.
                if (!TextUtils.isEmpty(info.getVehicleViolationsDetailLogVO().getViolationTime())) {
                    mTvDate.setText(info.getVehicleViolationsDetailLogVO().getViolationTime());
                }
                if (!TextUtils.isEmpty(info.getVehicleViolationsDetailLogVO().getViolationRemark())) {
                    mTvViolationDescription.setText(info.getVehicleViolationsDetailLogVO().getViolationRemark());
                }
                if (!TextUtils.isEmpty(info.getVehicleViolationsDetailLogVO().getAddress())) {
                    mTvViolationAddress.setText(info.getVehicleViolationsDetailLogVO().getAddress());
                }

                // Money and score are written with no emptiness check whenever the violation part
                // exists. The label gets the primary color and the value the accent color in bold,
                // so a fine of 200 reads 罚款 ¥ 200.
                SpanBuilder.SpanStyle money = SpanBuilder.create("罚款 ¥ ");
                money.setForegroundColor(ContextCompat.getColor(this, R.color.text_primary));
                money.append(info.getVehicleViolationsDetailLogVO().getMoney() + "");
                money.setForegroundColor(ContextCompat.getColor(this, R.color.light_primary_color));
                money.setBold();
                money.into(mTvMoney);

                SpanBuilder.SpanStyle score = SpanBuilder.create("扣分 ");
                score.setForegroundColor(ContextCompat.getColor(this, R.color.text_primary));
                score.append(info.getVehicleViolationsDetailLogVO().getScore() + "");
                score.setForegroundColor(ContextCompat.getColor(this, R.color.light_primary_color));
                score.setBold();
                score.into(mTvScore);

                if (!TextUtils.isEmpty(info.getVehicleViolationsDetailLogVO().getDealStatusString())) {
                    mTvViolationStatus.setText(info.getVehicleViolationsDetailLogVO().getDealStatusString());
                }
            }
            // The order part is checked separately from the violation part, so either can be shown
            // without the other.
            if (info.getOrderInfoDetailQueryVO() != null) {
                if (!TextUtils.isEmpty(info.getOrderInfoDetailQueryVO().getSerialNum())) {
                    mTvOrderNum.setText(info.getOrderInfoDetailQueryVO().getSerialNum());
                }

                // The whole car text depends on the brand model name. When that name is empty, the
                // transKey, seat and engine capacity line is not shown either.
                if (!TextUtils.isEmpty(info.getOrderInfoDetailQueryVO().getBrandModelName())) {
                    SpanBuilder.SpanStyle builder = SpanBuilder.create(info.getOrderInfoDetailQueryVO().getBrandModelName());
                    builder.setTextSize(18, this);
                    builder.setForegroundColor(ContextCompat.getColor(this, R.color.text_primary));
                    builder.setBold();
                    builder.append("\n");

                    // The second line joins transKey, seat count and engine capacity with slashes
                    // and puts 座 after the seats. For example, A, 5 and B give A/5座/B.
                    builder.append(String.format("%s/%d座/%s", info.getOrderInfoDetailQueryVO().getTransKey(),
                            info.getOrderInfoDetailQueryVO().getSeat(),
                            info.getOrderInfoDetailQueryVO().getEngineCapacity()));
                    builder.into(mTvCarDes);
                }

                // Pick and return times go through showDate, so a timestamp that cannot be parsed
                // leaves that view unchanged.
                if (!TextUtils.isEmpty(info.getOrderInfoDetailQueryVO().getActualPickTime())) {
                    showDate(info.getOrderInfoDetailQueryVO().getActualPickTime(), mTvStartDate);
                }
                if (!TextUtils.isEmpty(info.getOrderInfoDetailQueryVO().getActualReturnTime())) {
                    showDate(info.getOrderInfoDetailQueryVO().getActualReturnTime(), mTvEndDate);
                }

                // Days are written with 天 appended, so 3 gives 3天. The total fare is turned into a
                // string and handed to PriceFormatter for display.
                mTvOrderMoney.setText(info.getOrderInfoDetailQueryVO().getActualDays() + "天");
                PriceFormatter.setPriceText(mTvAmount, "" + info.getOrderInfoDetailQueryVO().getTotalFare());

                mTvPickAddress.setText(StringUtils.nullToEmpty(info.getOrderInfoDetailQueryVO().getStoreInfo()));
                mTvReturnAddress.setText(StringUtils.nullToEmpty(info.getOrderInfoDetailQueryVO().getStoreInfo()));
            }
        }
    }

    @Override
    protected ViolationDetailPresenter createPresenter() {
        return new ViolationDetailPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.violationId = getIntent().getStringExtra("PARAMS");

        // Loading starts here once the id is known, and the result arrives in showDetail.
        mPresenter.loadViolationDetail(violationId);
    }

    @Override
    protected void initUI(View root) {
        // Only title bar action code 2 closes the screen. Other actions are ignored.
        mTitle.setListener((view, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_violation_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Attaches the annotated view fields and the contact button's click handler to this
        // activity once the base creation has run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_contact_service)
    public void onViewClicked() {
        // A call is placed only when a service phone is configured; otherwise the tap does
        // nothing.
        if (!TextUtils.isEmpty(SystemConfigUtil.getInstance().getSysConfigEntity().getServerPhone())) {
            PhoneUtils.call(SystemConfigUtil.getInstance().getSysConfigEntity().getServerPhone());
        }
    }
}
