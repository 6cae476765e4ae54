/*
 * Form for creating, editing or deleting one car user. start packs the mode flag and the bean
 * being edited into the intent, and getIntentData reads them back. initUI then titles the screen,
 * shows the delete button only when editing, and prefills the fields from the bean. Saving checks
 * name, ID card and mobile in that order, builds RequestParams and calls AddCarUserPresenter to
 * add or modify; delete sends only the bean's id. Every successful request ends in showAddSuccess,
 * which closes the form.
 */
package com.zalterix.rental.client.module.order.submit.caruser.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.data.bean.CarUserBean;
import com.torvato.net.RequestParams;
import com.torvato.utils.StringCheckUtils;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AddCarUserActivity extends AppBaseActivity<AddCarUserPresenter> implements AddCarUserView
        , OnItemClickListener, OnItemChildClickListener {

    /**
     * 添加时 editingUser 传null
     */
    public static void start(Context context, boolean isAddMode, CarUserBean editingUser) {
        // These extras keys must match those read in getIntentData; the bean is read back with
        // getParcelableExtra, so it travels as a Parcelable.
        Intent starter = new Intent(context, AddCarUserActivity.class);
        starter.putExtra("PARAMS", isAddMode);
        starter.putExtra("PARAMS_2", editingUser);
        context.startActivity(starter);
    }

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_id)
    EditText mEtId;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.btn_add)
    Button mBtnAdd;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;

    /**
     * True when creating a new car user; defaults to true when the intent has no flag.
     */
    private boolean isAddMode;
    /**
     * The car user being edited, or null in add mode; its id is what modify and delete send.
     */
    private CarUserBean editingUser;

    @Override
    public void showAddSuccess() {
        // Called after add, modify and delete alike, so the form closes on each; the list screen
        // that opened it reloads in its onResume.
        finish();
        showShortToast("添加成功");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_user;
    }

    @Override
    protected AddCarUserPresenter createPresenter() {
        return new AddCarUserPresenter();
    }

    @Override
    protected void getIntentData(Intent data, boolean isNewIntent) {
        super.getIntentData(data, isNewIntent);
        isAddMode = getIntent().getBooleanExtra("PARAMS", true);
        editingUser = getIntent().getParcelableExtra("PARAMS_2");
    }

    @Override
    protected void initUI(View view) {
        mTitle.setListener((title, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
        // Depends on getIntentData having set isAddMode and editingUser first; add mode hides the
        // delete button, so delete can only be pressed while editing.
        if (isAddMode) {
            mTitle.getCenterTextView().setText("添加用车人");
            mBtnDelete.setVisibility(View.GONE);
        } else {
            mBtnDelete.setVisibility(View.VISIBLE);
            mTitle.getCenterTextView().setText("编辑用车人");
        }
        // Prefills the form only when a bean was passed; in edit mode without one the fields stay
        // empty.
        if (editingUser != null) {
            mEtId.setText(StringUtils.nullToEmpty(editingUser.getIdCard()));
            mEtMobile.setText(StringUtils.nullToEmpty(editingUser.getMobile()));
            mEtName.setText(StringUtils.nullToEmpty(editingUser.getName()));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @OnClick({R.id.btn_add, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // Checks stop at the first failure with a toast. For example, a filled name with a
                // bad ID card shows only the ID card toast, and the mobile number is never
                // checked.
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    showShortToast("请输入用车人姓名");
                    return;
                }
                if (!StringCheckUtils.isIdCard(mEtId.getText().toString())) {
                    showShortToast("请输入正确的身份证");
                    return;
                }
                if (!StringCheckUtils.isMobile(mEtMobile.getText().toString())) {
                    showShortToast("请输入正确的手机号");
                    return;
                }
                // The three fields are sent under the keys name, idCard and mobile, taken from the
                // text as typed.
                RequestParams params = new RequestParams.Builder()
                        .putParam("name", mEtName.getText().toString())
                        .putParam("idCard", mEtId.getText().toString())
                        .putParam("mobile", mEtMobile.getText().toString())
                        .build();
                if (isAddMode) {
                    //添加
                    mPresenter.addCarUser2(params);
                } else {
                    //修改
                    if (editingUser != null) {
                        // Modify also sends the bean's id under the key id; in edit mode without a
                        // bean, nothing is sent.
                        params.put("id", editingUser.getId());
                        mPresenter.modifyCarUser2(params);
                    }
                }
                break;
            case R.id.btn_delete:
                if (editingUser != null) {
                    // Delete sends only the id, under the key memberContactsId rather than id.
                    RequestParams params1 = new RequestParams.Builder()
                            .putParam("memberContactsId", editingUser.getId())
                            .build();
                    mPresenter.deleteCarUser2(params1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
