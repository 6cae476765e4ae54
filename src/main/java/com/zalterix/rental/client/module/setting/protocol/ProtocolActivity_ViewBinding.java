/*
 * Binds ProtocolActivity's title bar and list fields to views in its layout, and fails with the
 * quoted field name when an id is missing or has the wrong type. unbind nulls both fields and
 * throws if it is called a second time.
 */
package com.zalterix.rental.client.module.setting.protocol;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonTitleBar.class);
    target.mRvProtocol = Utils.findRequiredViewAsType(source, R.id.rv_protocol, "field 'mRvProtocol'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRvProtocol = null;
  }
}
