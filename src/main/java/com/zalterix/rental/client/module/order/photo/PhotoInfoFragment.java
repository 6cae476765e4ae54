/*
 * Shows the pick-up and return check of one order: two read-only photo grids plus mileage, fuel
 * and remark texts for each. On every resume with an order ID, PhotoInfoPresenter loads the check
 * data and hands it back through showCheckInfo, which fills both sections; tapping a photo opens
 * PhotoActivity for it. The order ID comes from the arguments set by newInstance.
 */
package com.zalterix.rental.client.module.order.photo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseFragment;
import com.zalterix.rental.client.module.data.bean.CheckCarInfoData;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.PhotoVO;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description:  用车检查
 */
public class PhotoInfoFragment extends AppBaseFragment<PhotoInfoPresenter> implements PhotoInfoView, OnItemClickListener {
    @BindView(R.id.rv_take)
    RecyclerView mRvTake;
    @BindView(R.id.tv_take_remark)
    TextView mTvTakeRemark;
    @BindView(R.id.tv_return_remark)
    TextView mTvReturnRemark;
    @BindView(R.id.rv_return)
    RecyclerView mRvReturn;
    @BindView(R.id.tv_pick_mile_tip)
    TextView mTvPickMileTip;
    @BindView(R.id.tv_pick_oil_tip)
    TextView mTvPickOilTip;
    @BindView(R.id.tv_return_mile_tip)
    TextView mTvReturnMileTip;
    @BindView(R.id.tv_return_oil_tip)
    TextView mTvReturnOilTip;


    private PhotoAdapter takeAdapter;
    private PhotoAdapter returnAdapter;
    /**
     * Set in getArgumentsData; when null, onResume never loads anything.
     */
    private String orderId;

    public static PhotoInfoFragment newInstance(String orderId, OrderBean orderBean) {
        PhotoInfoFragment fragment = new PhotoInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ORDER_ID", orderId);
        bundle.putParcelable("KEY_ORDER_BEAN", orderBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getArgumentsData(Bundle args) {
        super.getArgumentsData(args);
        if (getArguments() != null) {
            orderId = getArguments().getString("KEY_ORDER_ID");
            OrderBean orderBean = getArguments().getParcelable("KEY_ORDER_BEAN");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_photo_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initUI(View root) {
        takeAdapter = new PhotoAdapter();
        // Three photos per row; non-editable cells hide the placeholder and delete icon, and the
        // empty view shows while the list is empty.
        mRvTake.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvTake.setAdapter(takeAdapter);
        takeAdapter.setOnItemClickListener(this);
        takeAdapter.setEditable(false);
        takeAdapter.setEmptyView(R.layout.empty_photo);

        //还车部分
        returnAdapter = new PhotoAdapter();
        mRvReturn.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvReturn.setAdapter(returnAdapter);
        returnAdapter.setOnItemClickListener(this);
        returnAdapter.setEditable(false);
        View emptyHeadView = View.inflate(getContext(), R.layout.empty_photo, null);
        // The cast requires empty_photo's root view to be a TextView, otherwise it throws
        // ClassCastException.
        TextView tvEmpty = (TextView) emptyHeadView;
        // Replaces the layout's text with "Return photos: none" for this grid only; the pick-up
        // grid keeps the layout's own text.
        tvEmpty.setText("还车照片：无");
        returnAdapter.setEmptyView(emptyHeadView);
    }

    @Override
    protected PhotoInfoPresenter createPresenter() {
        return new PhotoInfoPresenter();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than once in initUI refreshes the data each time the screen comes
        // back, such as after closing the photo viewer.
        if (orderId != null) {
            mPresenter.loadCheckInfo(orderId);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Both grids share this listener; the adapter argument tells which list the position
        // indexes.
        PhotoVO photoVO = (PhotoVO) adapter.getData().get(position);
        if (photoVO != null) {
            PhotoActivity.start(getContext(), photoVO.getPath());
            // Fade-in on enter matches the fade-out PhotoActivity uses when it closes.
            getActivityContext().overridePendingTransition(android.R.anim.fade_in, 0);
        }
    }

    @Override
    public void showCheckInfo(CheckCarInfoData checkInfo) {
        // A null result changes nothing; each section is filled only when its part is present, so
        // a missing return part leaves that grid on its empty view.
        if (checkInfo != null) {
            if (checkInfo.getPickImg() != null) {
                List<PhotoVO> data = new ArrayList<>();
                // getPicUrl() must be non-null here; each URL becomes a PhotoVO marked as not a
                // URI, so PhotoAdapter hands the string to Glide as is.
                for (String path : checkInfo.getPickImg().getPicUrl()) {
                    data.add(new PhotoVO(path, false, null));
                }
                // setList replaces the whole list, so a reload never duplicates photos.
                takeAdapter.setList(data);

                //取车里程
                if (!TextUtils.isEmpty(checkInfo.getPickImg().getMileage())) {
                    // Builds the pick-up mileage label with its "(km)" unit, applying size 13 and
                    // the minor text colour after the unit is appended, then adding the colon and
                    // the mileage value.
                    SpanBuilder.SpanStyle spanStyle = SpanBuilder.of("取车里程");
                    spanStyle.append("(公里)");
                    spanStyle.size(13, getContext());
                    spanStyle.color(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
                    spanStyle.append("：");
                    spanStyle.append(StringUtils.nullToEmpty(checkInfo.getPickImg().getMileage()));
                    spanStyle.into(mTvPickMileTip);
                }

                //取车油量
                if (!TextUtils.isEmpty(checkInfo.getPickImg().getOil())) {
                    // For example an oil value of "3/4" gives "取车油量：3/4".
                    mTvPickOilTip.setText(String.format("取车油量：%s", StringUtils.nullToEmpty(checkInfo.getPickImg().getOil())));
                }

                //备注
                if (!TextUtils.isEmpty(checkInfo.getPickImg().getRemark())) {
                    mTvTakeRemark.setText(String.format("车况信息：%s", StringUtils.nullToEmpty(checkInfo.getPickImg().getRemark())));
                }
            }


            // Mirrors the pick-up branch for the return part, writing to the return grid and the
            // return text views.
            if (checkInfo.getReturnImg() != null) {
                List<PhotoVO> data = new ArrayList<>();
                for (String path : checkInfo.getReturnImg().getPicUrl()) {
                    data.add(new PhotoVO(path, false, null));
                }
                returnAdapter.setList(data);

                //还车里程
                if (!TextUtils.isEmpty(checkInfo.getReturnImg().getMileage())) {
                    SpanBuilder.SpanStyle spanStyle = SpanBuilder.of("还车里程");
                    spanStyle.append("(公里)");
                    spanStyle.size(13, getContext());
                    spanStyle.color(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
                    spanStyle.append("：");
                    spanStyle.append(StringUtils.nullToEmpty(checkInfo.getReturnImg().getMileage()));
                    spanStyle.into(mTvReturnMileTip);
                }

                //还车油量
                if (!TextUtils.isEmpty(checkInfo.getReturnImg().getOil())) {
                    mTvReturnOilTip.setText(String.format("还车油量：%s", StringUtils.nullToEmpty(checkInfo.getReturnImg().getOil())));
                }

                //备注
                if (!TextUtils.isEmpty(checkInfo.getReturnImg().getRemark())) {
                    mTvReturnRemark.setText(String.format("车况信息：%s", StringUtils.nullToEmpty(checkInfo.getReturnImg().getRemark())));
                }
            }
        }
    }
}
