/*
 * Shows the customer service screen: a list of common problems and rows for the service phone,
 * WeChat and QQ. initUI wires the title bar and the list. initData asks the presenter for both
 * data sets, and the presenter calls back showCommonProblems and showSystemInfo. Tapping a problem
 * opens it in WebActivity. The contact rows call or copy values read from SystemConfigUtil.
 */
package com.zalterix.rental.client.module.customer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.customer.adapter.CommonProblemAdapter;
import com.zalterix.rental.client.module.data.bean.CommonProblemBean;
import com.zalterix.rental.client.module.data.bean.SystemBean;
import com.zalterix.rental.client.module.web.WebActivity;
import com.zalterix.rental.client.util.SystemConfigUtil;
import com.zalterix.rental.client.widget.dialog.ConfirmDialog;
import com.zalterix.rental.client.widget.dialog.ResultAlertDialog;
import com.torvato.utils.PhoneUtils;
import com.torvato.utils.StringUtils;
import com.torvato.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

public class CustomerServiceActivity extends AppBaseActivity<CustomerPresenter> implements CustomerView, OnItemClickListener {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.rv_common_problem)
    RecyclerView mRvCommonProblem;
    @BindView(R.id.tv_service_phone)
    TextView mTvServicePhone;
    @BindView(R.id.tv_service_wechat)
    TextView mTvServiceWechat;
    @BindView(R.id.tv_service_qq)
    TextView mTvServiceQq;
    @BindView(R.id.ll_service_phone)
    LinearLayout mLlServicePhone;
    @BindView(R.id.ll_service_wechat)
    LinearLayout mLlServiceWechat;
    @BindView(R.id.ll_service_qq)
    LinearLayout mLlServiceQq;

    /**
     * Created in initUI. showCommonProblems writes each loaded list into it.
     */
    private CommonProblemAdapter problemAdapter;//常见问题

    /**
     * Starts the screen with no extras, since everything it shows is loaded after creation.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        context.startActivity(intent);
    }

    // 把文本复制到剪贴板
    public void copyToClipboard(Context context, String content) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(getString(R.string.app_name), content);
        // 将ClipData内容放到系统剪贴板里。
        if (cm != null) {
            // The toast appears only when the clipboard service was found. With a null manager
            // nothing is copied and no message is shown.
            cm.setPrimaryClip(mClipData);
            ToastUtils.show("已成功复制到粘贴板!");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the adapter's own data. The cast holds because this listener is
        // registered only on problemAdapter, which holds CommonProblemBean items.
        CommonProblemBean commProblemBean = (CommonProblemBean) adapter.getData().get(position);
        // Opens the problem's page, using its title as the page title and its url as the address.
        WebActivity.start(this, commProblemBean.getTitle(), commProblemBean.getUrl());

    }

    @Override
    protected CustomerPresenter createPresenter() {
        return new CustomerPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The two loads run independently and may finish in either order. Each callback touches
        // separate widgets, so the order does not matter.
        mPresenter.loadCommonProblems();
        mPresenter.loadSystemInfo();
    }

    @Override
    protected void initUI(View view) {
        mTitle.setListener((titleBar, action, unused) -> {
            // Only action code 2 closes the screen; any other title bar action is ignored.
            if (action == 2) {
                finish();
            }
        });
        //------------常见问题------------------
        problemAdapter = new CommonProblemAdapter();
        mRvCommonProblem.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off, so the RecyclerView does not pass nested scroll events
        // to a scrolling parent.
        mRvCommonProblem.setNestedScrollingEnabled(false);
        problemAdapter.setOnItemClickListener(this);
        mRvCommonProblem.setAdapter(problemAdapter);
    }

    @Override
    public void showCommonProblems(List<CommonProblemBean> commonProblemBeans) {
        // Replaces the adapter's whole list with the loaded one and then redraws every row.
        problemAdapter.setList(commonProblemBeans);
        problemAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSystemInfo(SystemBean systemBean) {
        // A null bean leaves all three rows as the layout defines them. For each field, an empty
        // value hides the whole row with GONE, so that row takes no space and gets no clicks.
        // Nothing here sets a row back to VISIBLE.
        if (systemBean != null) {
            if (!TextUtils.isEmpty(systemBean.getServerPhone())) {
                mTvServicePhone.setText(systemBean.getServerPhone());
            } else {
                mLlServicePhone.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(systemBean.getWechat())) {
                mTvServiceWechat.setText(systemBean.getWechat());
            } else {
                mLlServiceWechat.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(systemBean.getQq())) {
                mTvServiceQq.setText(systemBean.getQq());
            } else {
                mLlServiceQq.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.ll_service_phone, R.id.ll_service_wechat, R.id.ll_service_qq})
    public void onViewClicked(View view) {
        // Dispatches on the id of the tapped row; the three ids are the ones listed in @OnClick.
        switch (view.getId()) {
            case R.id.ll_service_phone://拨打电话
                // The click handlers read SystemConfigUtil's system info, not the bean passed to
                // showSystemInfo. The call dialog is offered only when that phone number is
                // non-empty.
                if (!TextUtils.isEmpty(SystemConfigUtil.getInstance().getSysConfigEntity().getServerPhone())) {
                    // The dialog has no title. Its message shows the number, with a cancel button
                    // and a call button.
                    ConfirmDialog dialog = new ConfirmDialog(this,
                            null, "是否拨打电话：" + SystemConfigUtil.getInstance().getSysConfigEntity().getServerPhone(), "取消", "呼叫");
                    dialog.setCancelListener(ResultAlertDialog::dismissDialog);
                    dialog.setConfirmListener(_dialog -> {
                        _dialog.dismissDialog();
                        // The dialog is closed first. The number is then read again from
                        // SystemConfigUtil at tap time, not taken from the dialog text.
                        PhoneUtils.callPhone(SystemConfigUtil.getInstance().getSysConfigEntity().getServerPhone());
                    });
                    dialog.show();
                }
                break;
            case R.id.ll_service_wechat://复制微信
                // Copies right away with no confirmation. The value comes from SystemConfigUtil
                // and passes through StringUtils.nullToEmpty first.
                copyToClipboard(this, StringUtils.nullToEmpty(SystemConfigUtil.getInstance().getSysConfigEntity().getWechat()));
                break;
            case R.id.ll_service_qq://复制QQ
                copyToClipboard(this, StringUtils.nullToEmpty(SystemConfigUtil.getInstance().getSysConfigEntity().getQq()));
                break;
        }
    }

    @Override
    public int getContentViewId() {
        // This layout must contain every id the view binding looks up with findRequiredView.
        // Otherwise binding fails when the screen is created.
        return R.layout.activity_customer_service;
    }
}
