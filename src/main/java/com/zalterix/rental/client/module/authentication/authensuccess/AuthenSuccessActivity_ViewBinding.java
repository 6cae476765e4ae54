/*
 * Wires the four views of AuthenSuccessActivity from the inflated layout into its fields and
 * clears them again on unbind. The constructor must run before the activity touches any bound
 * field. unbind may run only once: a second call finds the target already null and throws.
 */
package com.zalterix.rental.client.module.authentication.authensuccess;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AuthenSuccessActivity_ViewBinding implements Unbinder {

    private AuthenSuccessActivity target;

    public AuthenSuccessActivity_ViewBinding(AuthenSuccessActivity target, View source) {
        this.target = target;

        // Each lookup throws with a message naming the field if the id is absent or the view has a
        // different type.
        target.idTitle = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'idTitle'", CommonTitleBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIdCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_card_number, "field 'tvIdCardNumber'", TextView.class);
        target.tvDriverLicense = Utils.findRequiredViewAsType(source, R.id.tv_driver_license, "field 'tvDriverLicense'", TextView.class);
    }

    @Override
    public void unbind() {
        AuthenSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idTitle = null;
        target.tvName = null;
        target.tvIdCardNumber = null;
        target.tvDriverLicense = null;
    }
}
