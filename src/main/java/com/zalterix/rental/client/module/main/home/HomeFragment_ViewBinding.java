/*
 * Binds the home screen's layout into a HomeFragment. The constructor finds every view by resource
 * id under source and stores it in the matching fragment field. Thirteen of those views also get
 * click listeners, and all of them call the fragment's single onViewClicked method. The binding
 * keeps its own reference to each of those thirteen views. unbind reverses the work: it clears the
 * fragment's fields, then detaches the listeners through the kept references. unbind may run only
 * once after the constructor, because a second call finds target already null and throws.
 */
package com.zalterix.rental.client.module.main.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that null is the only record that the
     * bindings were already cleared.
     */
    private HomeFragment target;

    /**
     * Each of these holds a clickable view apart from the fragment's own field, because unbind
     * nulls the fragment fields first and still needs the views afterwards to remove their
     * listeners.
     */
    private View viewTakeCarCity;
    private View viewAddress;
    private View viewStartTime;
    private View viewEndTime;
    private View viewRentalGuide;
    private View viewDelivery;
    private View viewSubmit;
    private View viewRegisterAct;
    private View viewReserve;
    private View viewDeposit;
    private View viewCertificate;
    private View viewService;
    private View viewInvite;

    /**
     * source is the root searched for every id. Each required lookup or cast throws an
     * IllegalStateException when the id is missing or the view has the wrong class, and the quoted
     * description only feeds that message.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Views that are only displayed are found and cast in one call and get no listener.
        target.mTvCityTag = Utils.findRequiredViewAsType(source, R.id.tv_city_tag, "field 'mTvCityTag'", TextView.class);
        View view;
        // Clickable views are first looked up as a plain View, so the same object can serve the
        // listener and the kept reference; castView then checks it against the field's type.
        view = Utils.findRequiredView(source, R.id.tv_take_car_city, "field 'mTvTakeCarCity' and method 'onViewClicked'");
        target.mTvTakeCarCity = Utils.castView(view, R.id.tv_take_car_city, "field 'mTvTakeCarCity'", TextView.class);
        // Every clickable binding below repeats the same four steps: find, cast, keep the
        // reference, attach a listener.
        viewTakeCarCity = view;
        // Every clickable view shares one handler, so onViewClicked must tell them apart by
        // clickView's id. DebouncingOnClickListener drops clicks that arrive before the previous one
        // is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.mTvAddressTag = Utils.findRequiredViewAsType(source, R.id.tv_address_tag, "field 'mTvAddressTag'", TextView.class);
        // Address has a tag label bound above and the tappable value here; only the value reacts
        // to taps.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
        target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
        target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // mTvDays is display-only, so taps on it reach no handler.
        target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
        target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // mBanner must be a com.youth.banner Banner in the layout, otherwise the cast check
        // throws.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mLlRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'mLlRecommend'", LinearLayout.class);
        // The rental guide image is the only ImageView bound here, and it is clickable.
        view = Utils.findRequiredView(source, R.id.iv_rental_guide, "field 'mIvGuide' and method 'onViewClicked'");
        target.mIvGuide = Utils.castView(view, R.id.iv_rental_guide, "field 'mIvGuide'", ImageView.class);
        viewRentalGuide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_delivery, "field 'mTvDelivery' and method 'onViewClicked'");
        target.mTvDelivery = Utils.castView(view, R.id.tv_delivery, "field 'mTvDelivery'", TextView.class);
        viewDelivery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // tv_submit is bound like the other clickable text views; what a tap does is decided
        // entirely inside onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.mTvRegisterAct = Utils.findRequiredViewAsType(source, R.id.tv_register_act, "field 'mTvRegisterAct'", TextView.class);
        // From here on the tap target is the surrounding container, not its text. ll_register_act,
        // fl_reserve, fl_deposit, fl_certificate, fl_service and rl_invite get listeners, while
        // tv_register_act, tv_reserve and the other inner texts are fields only. onViewClicked
        // therefore receives the container's id.
        view = Utils.findRequiredView(source, R.id.ll_register_act, "field 'mLlRegisterAct' and method 'onViewClicked'");
        target.mLlRegisterAct = Utils.castView(view, R.id.ll_register_act, "field 'mLlRegisterAct'", LinearLayout.class);
        viewRegisterAct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.mTvReserve = Utils.findRequiredViewAsType(source, R.id.tv_reserve, "field 'mTvReserve'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_reserve, "field 'mFlReserve' and method 'onViewClicked'");
        target.mFlReserve = Utils.castView(view, R.id.fl_reserve, "field 'mFlReserve'", FrameLayout.class);
        viewReserve = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_deposit, "field 'mFlDeposit' and method 'onViewClicked'");
        target.mFlDeposit = Utils.castView(view, R.id.fl_deposit, "field 'mFlDeposit'", FrameLayout.class);
        viewDeposit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.mTvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'mTvCertificate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_certificate, "field 'mFlCertificate' and method 'onViewClicked'");
        target.mFlCertificate = Utils.castView(view, R.id.fl_certificate, "field 'mFlCertificate'", FrameLayout.class);
        viewCertificate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mTvService'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_service, "field 'mFlService' and method 'onViewClicked'");
        target.mFlService = Utils.castView(view, R.id.fl_service, "field 'mFlService'", FrameLayout.class);
        viewService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.mTvInviteTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_title, "field 'mTvInviteTitle'", TextView.class);
        target.mTvInviteSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_sub_title, "field 'mTvInviteSubTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_invite, "field 'mRlInvite' and method 'onViewClicked'");
        target.mRlInvite = Utils.castView(view, R.id.rl_invite, "field 'mRlInvite'", RelativeLayout.class);
        viewInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // mRecyclerView is a second RecyclerView, separate from mRvRecommend, and gets no
        // listener.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local before this.target is cleared, so the field resets below
        // still reach the fragment.
        HomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a repeated call fail at the check above
        // instead of running twice.
        this.target = null;

        // Every field the constructor set is reset, so the fragment stops holding the old view
        // tree once unbind returns.
        target.mTvCityTag = null;
        target.mTvTakeCarCity = null;
        target.mTvAddressTag = null;
        target.mTvAddress = null;
        target.mTvStartTime = null;
        target.mTvDays = null;
        target.mTvEndTime = null;
        target.mBanner = null;
        target.mLlRecommend = null;
        target.mIvGuide = null;
        target.mRvRecommend = null;
        target.mTvDelivery = null;
        target.mTvSubmit = null;
        target.mTvRegisterAct = null;
        target.mLlRegisterAct = null;
        target.mTvReserve = null;
        target.mFlReserve = null;
        target.mTvDeposit = null;
        target.mFlDeposit = null;
        target.mTvCertificate = null;
        target.mFlCertificate = null;
        target.mTvService = null;
        target.mFlService = null;
        target.mTvInviteTitle = null;
        target.mTvInviteSubTitle = null;
        target.mRlInvite = null;
        target.mRecyclerView = null;

        // Each listener is an anonymous class that holds target, so removing it also removes the
        // view's path back to the fragment. The kept reference is cleared right after.
        viewTakeCarCity.setOnClickListener(null);
        viewTakeCarCity = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewRentalGuide.setOnClickListener(null);
        viewRentalGuide = null;
        viewDelivery.setOnClickListener(null);
        viewDelivery = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewRegisterAct.setOnClickListener(null);
        viewRegisterAct = null;
        viewReserve.setOnClickListener(null);
        viewReserve = null;
        viewDeposit.setOnClickListener(null);
        viewDeposit = null;
        viewCertificate.setOnClickListener(null);
        viewCertificate = null;
        viewService.setOnClickListener(null);
        viewService = null;
        viewInvite.setOnClickListener(null);
        viewInvite = null;
    }
}
