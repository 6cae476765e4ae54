/*
 * Shows the mobile numbers from an invitation record under a header line. initUI sets up the title
 * bar, adapter, header and empty view. initData then asks the presenter to load the record, and
 * showRecord fills in the header text and the list when the result arrives. The header TextView is
 * kept in recordTitle so that showRecord can update it after layout.
 */
package com.zalterix.rental.client.module.invationrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.data.bean.InvationRecordBean;
import com.torvato.utils.StringUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

public class InvationRecordActivity extends AppBaseActivity<InvationRecordPresenter> implements InvationRecordView {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.rv_invation_list)
    RecyclerView mRvInvationList;

    private InvationRecordAdapter recordAdapter;

    /**
     * Text view inside the inflated header. It stays null until initUI runs, so showRecord depends
     * on initUI having run first.
     */
    private TextView recordTitle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_invation_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.loadRecords();
    }

    @Override
    protected void initUI(View view) {
        mTitle.setListener((v, action, extra) -> {
            // Title-bar action value 2 closes the screen, and all other actions are ignored.
            if (action == 2) {
                finish();
            }
        });
        recordAdapter = new InvationRecordAdapter();
        mRvInvationList.setLayoutManager(new LinearLayoutManager(this));

        // The header is inflated with a null parent and not attached, so it can be handed to the
        // adapter as its header view.
        View topView = LayoutInflater.from(this).inflate(R.layout.layout_head_invation_record, null, false);
        recordTitle = topView.findViewById(R.id.tv_record_title);
        recordAdapter.setHeaderView(topView);

        recordAdapter.setEmptyView(R.layout.layout_empty);
        // Keeps the header visible while the list is empty, so the title line and the empty layout
        // show together.
        recordAdapter.setHeaderWithEmptyEnable(true);
        mRvInvationList.setAdapter(recordAdapter);
    }

    @Override
    public void showRecord(InvationRecordBean record) {
        if (record != null) {
            // The format receives the act time, with null shown as empty, and the device count. An
            // empty or null count is shown as "0", so a record with no devices reads as zero
            // rather than blank.
            recordTitle.setText(String.format(getString(R.string.invation_record_title),
                    StringUtils.nullToEmpty(record.getActTime()),
                    TextUtils.isEmpty(record.getDeviceNum()) ? "0" : record.getDeviceNum()));
            List<String> mobiles = record.getMobiles();
            if (mobiles != null) {
                recordAdapter.setList(mobiles);
            } else {
                // With no mobiles list, the current list is left as it is and only the empty
                // layout is set again.
                recordAdapter.setEmptyView(R.layout.layout_empty);
            }
        }
    }

    @Override
    protected InvationRecordPresenter createPresenter() {
        return new InvationRecordPresenter();
    }

    /**
     * Starts this screen from any Context.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, InvationRecordActivity.class));
    }
}
