/*
 * Process-wide holder for a pluggable RxActionImpl: get returns the one installed through
 * setRxAction, or else a default that never asks for login and does nothing on an invalid token.
 */
package com.base.rxextention.utils;

import android.content.Context;

import com.torvato.net.RequestError;

public class RxAction {
    private static RxActionImpl mRxActionImplDef = new DefRxActionImpl();
    private static RxActionImpl mRxActionImpl;

    public static RxActionImpl get(){
        if (mRxActionImpl != null){
            return mRxActionImpl;
        }
        return mRxActionImplDef;
    }

    public static boolean isNeedLogin(int code){
       return get().isNeedLogin(code);
    }

    /**
     * Passing null restores the default, because get falls back whenever this field is null.
     */
    public static void setRxAction(RxActionImpl rxAction){
        mRxActionImpl = rxAction;
    }

    public static class DefRxActionImpl implements RxActionImpl {

        @Override
        public boolean isNeedLogin(int code) {
            return false;
        }

        @Override
        public void tokenInvalidAction(Context context, RequestError error) {}
    }
}
