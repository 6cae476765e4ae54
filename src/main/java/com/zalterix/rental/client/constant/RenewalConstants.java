/*
 * Integer codes for renewal, payment and review state, compared against the int fields of
 * RenewalDetailBean; review codes start at zero, while renewal and payment codes start at one.
 */
package com.zalterix.rental.client.constant;

public interface RenewalConstants {

  interface RenewalStatus {
    /**
     * 完成
     */
    int effect = 1;

    /**
     * 未完成
     */
    int not_effect = 2;

    /**
     * 已取消
     */
    int cancel = 3;

    /**
     * 已关闭
     */
    int close = 4;
  }

  interface PayStatus {
    /**
     * 已付款
     */
    int PAID = 1;

    /**
     * 未付款
     */
    int NOT_PAY = 2;
  }

  interface ExamineStatus {

    /**
     * 审核中
     */
    int VERIFYING = 0;

    /**
     * 同意
     */
    int AGREE = 1;

    /**
     * 拒绝审核
     */
    int REFUSE = 2;
  }
}
