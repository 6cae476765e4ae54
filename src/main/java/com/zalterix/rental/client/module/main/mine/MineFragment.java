/*
 * Drives the profile tab: it shows the user's avatar, name and certification state, swaps the
 * title-bar message icon when new messages exist, and routes taps to feature screens. Each time
 * the fragment resumes it asks MinePresenter for fresh data if the user is logged in, and
 * otherwise resets the header to a logged-out look. The presenter answers through the MineView
 * callbacks, and showUserInfo caches the user in currentUser for the click handler to read later.
 * Most taps require login; the click handler checks this first, before switching on the view id.
 */
package com.zalterix.rental.client.module.main.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseFragment;
import com.zalterix.rental.client.module.authentication.IdCard.IdCardAuthenticationActivity;
import com.zalterix.rental.client.module.authentication.driverlicense.DriverLicenseAuthenActivity;
import com.zalterix.rental.client.module.coupon.couponlist.CouponActivity;
import com.zalterix.rental.client.module.customer.CustomerServiceActivity;
import com.zalterix.rental.client.module.data.bean.ShareBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.zalterix.rental.client.module.login.LoginActivity;
import com.zalterix.rental.client.module.messagecenter.MessageCenterActivity;
import com.zalterix.rental.client.module.personal.PersonalActivity;
import com.zalterix.rental.client.module.setting.SettingActivity;
import com.zalterix.rental.client.module.violation.ViolationActivity;
import com.zalterix.rental.client.module.web.WebActivity;
import com.torvato.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MineFragment extends AppBaseFragment<MinePresenter> implements MineView {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.tv_avatar)
    ImageView mTvAvatar;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_to_auth)
    TextView mTvToAuth;
    @BindView(R.id.ll_user_info)
    LinearLayout mLlUserInfo;
    @BindView(R.id.tv_service)
    TextView mTvService;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.tv_violation)
    TextView mTvViolation;

    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_share)
    TextView mTvShare;

    /**
     * Holds the last value passed to showUserInfo, so it stays null until the first user load
     * finishes; PersonalActivity and the certification tap both read it.
     */
    private UserBean currentUser;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The coupon hint is requested only here, so once per initData call rather than on every
        // resume; the result arrives in showCouponHint.
        mPresenter.loadCouponHint();
    }

    @Override
    protected void initUI(View contentView) {
        // Sets up the right title button with the plain message icon; updateMessageIcon later only
        // swaps its drawable, and the click listener stays the same.
        mTitle.getRightImageButton().setVisibility(View.VISIBLE);
        mTitle.getRightImageButton().setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_my_message));
        mTitle.getRightImageButton().setOnClickListener(v -> MessageCenterActivity.start(getContext()));
    }

    @Override
    public void updateMessageIcon(boolean hasNew) {
        if (hasNew) {
            mTitle.getRightImageButton().setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_my_message_red));
        } else {
            mTitle.getRightImageButton().setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_my_message));
        }
    }

    @Override
    public void showUserInfo(UserBean userInfo) {
        // Stored before the null check, so a null result also clears currentUser.
        currentUser = userInfo;
        if (userInfo != null) {
            // A null or empty avatar URL falls back to the bundled default image, and both paths
            // are cropped to a circle.
            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                Glide.with(this).load(userInfo.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mTvAvatar);
            } else {
                Glide.with(this).load(getResources().getDrawable(R.drawable.icon_touxiang)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mTvAvatar);
            }

            // The name shown is the real name first, then the mobile number; if both are empty the
            // label keeps its earlier text, such as the not-logged-in text set in onResume.
            if (!TextUtils.isEmpty(userInfo.getRealName())) {
                mTvUsername.setText(userInfo.getRealName());
            } else if (!TextUtils.isEmpty(userInfo.getMobile())) {
                mTvUsername.setText(userInfo.getMobile());
            }

            // Only the pair cert 1 and driver 1 shows authen_over; any other pair, such as cert 1
            // with driver 0, shows not_certified. Both branches make the label visible again,
            // which undoes the GONE set in onResume.
            if (userInfo.getCertStatus() == 1 && userInfo.getDriverCertStatus() == 1) {
                mTvToAuth.setVisibility(View.VISIBLE);
                mTvToAuth.setText(R.string.authen_over);
            } else {
                mTvToAuth.setVisibility(View.VISIBLE);
                mTvToAuth.setText(R.string.not_certified);
            }
        }
    }

    @Override
    public void showCouponHint(String coupon) {
    }

    @Override
    public void showShare(ShareBean bean) {
        // Opens the share page in WebActivity with the share title, the activity URL passed
        // through StringUtils.ensureUrl, and a fixed label string.
        WebActivity.start(getContext(), getString(R.string.share), StringUtils.ensureUrl(bean.getActUrl()),"邀请记录");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this tab, so user details and the message badge refresh after
        // the user comes back from login or certification screens.
        if (mPresenter.isLoggedIn()) {
            mPresenter.loadUserInfo();
            mPresenter.checkNewMessage();
        } else {
            mTvUsername.setText(getContext().getString(R.string.not_login));
            mTvToAuth.setVisibility(View.GONE);
            // This is the same circular default avatar that showUserInfo uses when no avatar URL
            // is set.
            Glide.with(this).load(getResources().getDrawable(R.drawable.icon_touxiang)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mTvAvatar);
        }
    }

    @OnClick({R.id.ll_user_info, R.id.tv_coupon, R.id.tv_service, R.id.tv_violation, R.id.tv_setting, R.id.tv_share, R.id.tv_to_auth})
    public void onViewClicked(View view) {
        // Only settings and customer service open without login; any other bound view sends the
        // user to LoginActivity and stops there.
        if (!mPresenter.isLoggedIn() && view.getId() != R.id.tv_setting && view.getId() != R.id.tv_service) {
            LoginActivity.launch(getContext());
            return;
        }
        switch (view.getId()) {
            case R.id.ll_user_info:
                // Passes whatever showUserInfo last stored.
                PersonalActivity.start(getContext(), currentUser);
                break;
            case R.id.tv_coupon:
                // 优惠券
                CouponActivity.start(getContext());
                break;
            case R.id.tv_service:
                // 客服与帮助
                CustomerServiceActivity.start(getContext());
                break;
            case R.id.tv_violation:
                // 查询违章
                ViolationActivity.start(getContext());
                break;
            case R.id.tv_setting:
                // 设置
                SettingActivity.start(getContext());
                break;
            case R.id.tv_share:
                // Sharing is asynchronous; the web page opens only once the presenter delivers the
                // ShareBean to showShare.
                mPresenter.loadShareUrl();
                break;
            case R.id.tv_to_auth:
                // ID certification is checked first, and the driver licence only when the ID
                // status is 1; when both are 1 the tap does nothing.
                if (currentUser.getCertStatus() != 1) {
                    IdCardAuthenticationActivity.launch(this.getContext());
                    break;
                }
                if(currentUser.getDriverCertStatus() != 1){
                    DriverLicenseAuthenActivity.launch(this.getContext());
                    break;
                }
                break;
            default:

        }
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }
}
